// Stand-in for a header-bidding SDK's MRAID close handler (not in the tree): the constructor and
// the close call that DialogActionClickListener makes. Ad services are not rebuilt here.
package org.prebid.mobile.rendering.mraid.methods;

import android.content.Context;
import android.view.View;

public class MraidClose {
    private final View adView;

    public MraidClose(Context context, Object bridge, View adView) {
        this.adView = adView;
    }

    /** Closes the ad: here, the ad view is hidden. */
    public void closeThroughJS() {
        adView.setVisibility(View.GONE);
    }
}
