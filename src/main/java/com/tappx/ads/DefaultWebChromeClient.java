package com.tappx.ads;

import android.webkit.WebChromeClient;

/** The WebView's stock chrome behaviour. */
public class DefaultWebChromeClient extends WebChromeClient {
}
