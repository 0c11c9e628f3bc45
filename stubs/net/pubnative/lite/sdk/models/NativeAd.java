// Stand-in for the native ad model of an ad SDK that is not in the tree: only the click entry point
// that DialogActionClickListener calls. Ad services are not rebuilt here.
package net.pubnative.lite.sdk.models;

import android.view.View;

public class NativeAd {
    public void onNativeClick(View view) {
    }
}
