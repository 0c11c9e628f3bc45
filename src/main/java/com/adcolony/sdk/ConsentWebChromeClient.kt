/*
 * Ties a progress bar in the consent activity's layout to how far the WebView has loaded.
 */
package com.adcolony.sdk

import android.app.Activity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.bralelio.cmp.R

/**
 * Shows the consent screen's progress bar while the page loads and hides it once loaded.
 */
class ConsentWebChromeClient(private val activity: Activity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The bar is looked up again on every progress change, so with a value of 40 it shows and
        // with 100 it hides.
        activity.findViewById<ProgressBar>(R.id.com_bralelio_cmp_activity_progressbar).visibility =
            if (newProgress < 100) View.VISIBLE else View.GONE
    }
}
