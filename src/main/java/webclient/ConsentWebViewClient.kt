/*
 * Lets the consent WebView hand every URL load to the activity, and returns handleWebViewURL's
 * answer unchanged as the override decision.
 */
package webclient

import android.webkit.WebView
import android.webkit.WebViewClient
import com.bralelio.cmp.CMPActivity

/**
 * Hands the consent page's "consent://" callback to CMPActivity; other URLs load in the WebView.
 */
class ConsentWebViewClient(private val activity: CMPActivity) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = activity.handleWebViewURL(url)
}
