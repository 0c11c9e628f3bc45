/*
 * A WebView subclass that adds nothing beyond the context constructor.
 */
package com.tappx.ads;

import android.content.Context;
import android.webkit.WebView;

/** WebView base of the SDK's ad views. */
public class BaseAdWebView extends WebView {
    public BaseAdWebView(Context context) {
        super(context);
    }
}
