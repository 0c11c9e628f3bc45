/*
 * Carries one object and a boolean flag, selected by a branch number. The four-way switch in
 * invoke forwards them to a helper. The MRAID display-completion callback uses the flag to decide
 * whether the web view's preloaded listener starts in expanded mode.
 */
package com.applovin.exoplayer2.a;

import org.prebid.mobile.rendering.mraid.methods.MraidController;
import org.prebid.mobile.rendering.views.webview.PrebidWebViewBase;
import org.prebid.mobile.rendering.views.webview.WebViewBase;

public final class v_2 implements com.applovin.exoplayer2.l.p_2.a_2, MraidController.DisplayCompletionListener {

    // Selects which captured callback body each method runs.
    public final int c;
    public final Object d;
    public final boolean e;

    /**
     * The branch must be 0 to 3 to reach the switch's named or default helpers; larger values also
     * fall to the default.
     */
    public v_2(b_2.a_2 webView, boolean expanded, int branch) {
        this.c = branch;
        this.d = webView;
        this.e = expanded;
    }

    /**
     * Fixes the branch at 4. That only matters to invoke, where it takes the default path, and
     * onDisplayCompleted ignores the branch entirely.
     */
    public v_2(WebViewBase webView, boolean expanded) {
        this.c = 4;
        this.e = expanded;
        this.d = webView;
    }

    @Override
    public void invoke(Object o) {
        // Branches 0, 1 and 2 each pick a named helper; every other value, 3 or 4 included, uses
        // the last one.
        switch (c) {
            case 0:
                a_2.A((b_2.a_2) this.d, this.e, (b_2) o);
                break;
            case 1:
                a_2.O((b_2.a_2) this.d, this.e, (b_2) o);
                break;
            case 2:
                a_2.Y((b_2.a_2) this.d, this.e, (b_2) o);
                break;
            default:
                a_2.i((b_2.a_2) this.d, this.e, (b_2) o);
                break;

        }
    }

    @Override
    public void onDisplayCompleted() {
        // Ignores the branch. When the flag is false nothing happens, and when it is true the
        // preloaded listener is cast to PrebidWebViewBase and switched to expanded.
        WebViewBase webViewBase = (WebViewBase) d;
        if (e) {
            ((PrebidWebViewBase) webViewBase.getPreloadedListener()).initMraidExpanded();
        }
    }

}
