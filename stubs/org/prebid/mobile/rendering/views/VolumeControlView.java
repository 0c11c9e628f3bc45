// Stand-in for a header-bidding SDK's volume button (not in the tree): the state and the two calls
// that DialogActionClickListener uses.
package org.prebid.mobile.rendering.views;

public class VolumeControlView {
    public enum VolumeState { MUTED, UN_MUTED }

    /** The current state. */
    public VolumeState c = VolumeState.UN_MUTED;

    public void mute() {
        c = VolumeState.MUTED;
    }

    public void unMute() {
        c = VolumeState.UN_MUTED;
    }
}
