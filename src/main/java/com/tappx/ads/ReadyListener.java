/*
 * Forwards the ready notification to the owning controller through its static notifyReady.
 */
package com.tappx.ads;

public final class ReadyListener implements ReadyNotifier.Listener {
    public final VideoController owner;

    public ReadyListener(final VideoController owner) {
        this.owner = owner;
    }

    @Override
    public final void onReady() {
        VideoController.notifyReady(this.owner);
    }
}
