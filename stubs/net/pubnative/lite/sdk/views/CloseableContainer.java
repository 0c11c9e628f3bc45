// Stand-in for an ad SDK's closeable ad container (not in the tree): the close-click entry point
// that DialogActionClickListener calls. Ad services are not rebuilt here.
package net.pubnative.lite.sdk.views;

import android.view.View;
import android.widget.FrameLayout;

public class CloseableContainer extends FrameLayout {
    public CloseableContainer(android.content.Context context) {
        super(context);
    }

    /** A click on the close button closes the container. */
    public static void a(CloseableContainer container, View view) {
        container.setVisibility(View.GONE);
    }
}
