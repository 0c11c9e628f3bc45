// Stand-in for an ad SDK's VAST view controller (not in the tree): the click entry point that
// DialogActionClickListener calls. Ad services are not rebuilt here.
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public class ViewControllerVast {
    public static void a(ViewControllerVast controller, View view) {
    }
}
