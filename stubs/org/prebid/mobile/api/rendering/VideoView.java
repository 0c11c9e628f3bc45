// Stand-in for a header-bidding SDK's video ad view (not in the tree): the click entry point that
// DialogActionClickListener calls. Ad services are not rebuilt here.
package org.prebid.mobile.api.rendering;

public class VideoView {
    public static void a(VideoView view) {
    }
}
