// Stand-in for a header-bidding SDK's MRAID resize handler (not in the tree): the three fields that
// DialogActionClickListener reads. Ad services are not rebuilt here.
package org.prebid.mobile.rendering.mraid.methods;

import android.view.View;

public class MraidResize {
    /** The resized ad view. */
    public View c;
    /** The bridge that MraidClose talks through. */
    public Object d;
    /** Told when the resized ad closes. */
    public Listener e;

    public interface Listener {
        void interstitialClosed(View adView);
    }
}
