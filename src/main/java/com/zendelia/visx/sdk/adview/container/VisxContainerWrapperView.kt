package com.zendelia.visx.sdk.adview.container

import android.graphics.Color
import android.util.Base64
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel

/**
 * Vertical layout that places an optional advertising label WebView above the ad and an optional
 * branding markup WebView below it, and reports the combined height to the action tracker.
 */
class VisxContainerWrapperView(
    val manager: VisxAdSDKManager
) : LinearLayout(manager.context) {

    private companion object {
        val TAG: String = VisxContainerWrapperView::class.java.simpleName

        /**
         * Loading the Base64 encoded HTML into the WebView.
         * */
        fun loadBase64Html(
            advertisingLabelWebView: WebView,
            encodedAdLabelHtml: String
        ) {
            // The content must already be Base64 encoded because "base64" is passed as the
            // encoding.
            advertisingLabelWebView.loadData(
                encodedAdLabelHtml, "text/html", "base64"
            )
        }

        /* Loading the Base64 encoded HTML into the WebView.
        * */
        fun loadBase64HtmlAlt(
            brandMarkupWebView: WebView,
            encodedBrandingHtml: String
        ) {
            brandMarkupWebView.loadData(
                encodedBrandingHtml, "text/html", "base64"
            )
        }
    }


    /**
     * Created lazily and reused across calls; set to null only in the fallback branch of the
     * display methods.
     */
    private var cachedAdvertisingLabelWebView: WebView? = null
    private var cachedBrandMarkupWebView: WebView? = null

    /**
     * Each height stays 0 until its WebView has been laid out, and is reset to 0 when its content
     * is removed.
     */
    private var advertisingLabelHeight = 0
    private var brandMarkupHeight = 0

    init {
            orientation = VERTICAL
            val layoutParams = RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            this.layoutParams = layoutParams

    }

    /**
     * This function returns the WebView that should be called for the Advertising Label.
     * The WebView is always added at position 0 of this layout.
     * */
    val advertisingLabelWebView: WebView?
        get() {
            // Reading this property has a side effect: it moves or attaches the WebView to index
            // 0, so reading it just to check for a view still inserts one.
            if (cachedAdvertisingLabelWebView == null) {
                cachedAdvertisingLabelWebView = getWebView()
            }

            // remove webView for Advertising Label if already added, then add it
            // at the intended position in the wrapper Layout
            this.removeView(cachedAdvertisingLabelWebView)
            this.addView(cachedAdvertisingLabelWebView, 0)

            return cachedAdvertisingLabelWebView
        }

    /**
     * This function returns the WebView that should be called for the Brand markup code.
     * The WebView is always added as the last child of this layout.
     * */
    val brandMarkupWebView: WebView?
        get() {
            if (cachedBrandMarkupWebView == null) {
                cachedBrandMarkupWebView = getWebView()
            }
            // remove webView for Branding Markup if already added, then add it
            // at the intended position in the wrapper Layout
            this.removeView(cachedBrandMarkupWebView)
            // Appending at childCount keeps the branding WebView after every other child,
            // including views added later through this getter.
            this.addView(cachedBrandMarkupWebView, this.childCount)

            return cachedBrandMarkupWebView
        }

    /**
     * This function creates and returns a WebView for the Advertising Label and Brand Markup code.
     */
    private fun getWebView(): WebView {
        val webView = WebView(context)
        val webViewLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        webView.layoutParams = webViewLayoutParams
        return webView
    }


    private fun setBackgroundTransparent(webView: WebView?) {
        webView?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Creates a layout listener that stores the measured height of the Advertising Label WebView.
     */
    private fun measureAdLabelHeight(webView: WebView?): ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (webView == null) return
                // The listener removes itself, so only the first layout after registration updates
                // the height.
                webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                advertisingLabelHeight = webView.height
                // The reported height is ad plus label plus branding, for example 250 + 20 + 30 =
                // 300 for the same width.
                manager.actionTracker.onAdSizeChanged(
                    manager.webViewWidth,
                    manager.webViewHeight + advertisingLabelHeight + brandMarkupHeight
                )
            }
        }

    /**
     * Creates a layout listener that stores the measured height of the Brand markup WebView.
     */
    private fun measureBrandedMarkupHeight(webView: WebView?): ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (webView == null) return
                webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                brandMarkupHeight = webView.height
                manager.actionTracker.onAdSizeChanged(
                    manager.webViewWidth,
                    manager.webViewHeight + advertisingLabelHeight + brandMarkupHeight
                )
            }
        }


    /**
     * This function displays the Advertising Label (Branding) in a separate WebView at the top
     * of this layout.
     * If called with an empty string or "undefined", the label WebView is removed again and
     * its height is reset to 0.
     *
     * @param advertisingLabel Advertising label text
     */
    fun displayAdvertisingLabel(advertisingLabel: String) {
        val advertisingLabelWebView: WebView? = advertisingLabelWebView
        val advertisingLabelLength = advertisingLabel.length
        // The empty string and the literal "undefined" both count as no label.
        if (advertisingLabelLength > 0 && advertisingLabel != "undefined") {
            advertisingLabelWebView?.visibility = View.VISIBLE
            // The fixed id distinguishes the label WebView from the branding WebView, which uses
            // 10002.
            advertisingLabelWebView?.id = 10001
            // NO_PADDING omits the trailing '=' characters from the data passed to loadData.
            val advertisingLabelEncoded = Base64.encodeToString(
                advertisingLabel.toByteArray(),  Base64.NO_PADDING
            )
            // Loading is posted so it runs after the WebView is attached by the getter above.
            advertisingLabelWebView?.post {
                loadBase64Html(
                    advertisingLabelWebView,
                    advertisingLabelEncoded
                )
            }
            setBackgroundTransparent(advertisingLabelWebView)
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG,
                "VisxMessageAboveSuccess",
                VisxLogLevel.INFO,
                "displayAdvertisingLabel",
                manager
            );

            // measure AdLabelHeight
            val observerAdLabel = advertisingLabelWebView?.viewTreeObserver
            // The height listener is registered only on a live observer; otherwise the label
            // height stays at its previous value.
            if (observerAdLabel != null && observerAdLabel.isAlive) {
                val adLabelHeight = measureAdLabelHeight(
                    advertisingLabelWebView
                )
                observerAdLabel.addOnGlobalLayoutListener(adLabelHeight)
            }
        }
        // the getters of the label and branding WebViews include a call to addView(),
        // so a WebView that is not to be displayed is removed again
        // Removes the WebView for Advertising Label if not set or size defined
        else if (advertisingLabel.isEmpty() || advertisingLabel == "undefined") {
            if (cachedAdvertisingLabelWebView != null) {
                this.removeView(cachedAdvertisingLabelWebView)
                VISXLog.log(
                    LogType.REMOTE_LOGGING,
                    TAG, "VisxMessageAboveFailed : " +
                            "WebView for AdLabel removed. Reason: AdLabel string null, empty or undefined",
                    VisxLogLevel.NOTICE,
                    "displayBrandingMarkup", manager
                )
            } else {
                VISXLog.log(
                    LogType.REMOTE_LOGGING,
                    TAG, "VisxMessageAboveFailed : " + "WebView for AdLabel null",
                    VisxLogLevel.NOTICE,
                    "displayBrandingMarkup", manager
                )
            }
            // we set height to 0 in every case here
            advertisingLabelHeight = 0
            // Reports the size without the label, keeping whatever branding height was last
            // measured.
            manager.actionTracker.onAdSizeChanged(manager.webViewWidth,
                manager.webViewHeight + brandMarkupHeight);
        }
        else {
            // Given the two conditions above, this branch covers only the cases neither of them
            // matches.
            advertisingLabelWebView?.visibility = View.GONE
            cachedAdvertisingLabelWebView = null
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                TAG, "VisxMessageAboveFailed : " + "WebView for AdLabel not created. Reason: AdLabel string null, empty or undefined",
                VisxLogLevel.NOTICE,
                "displayBrandingMarkup", manager);
        }
    }

    /**
     * This function dispays the branding markup in a separate WebView added as the last child
     * of this layout.
     *
     * @param brandMarkupHTML Branding markup string
     */
    fun displayBrandingMarkup(brandMarkupHTML: String) {
        // As with the label, reading the getter here adds the branding WebView as the last child
        // before the content is checked.
        val brandMarkupWebView: WebView? = brandMarkupWebView
        val brandingHtmlLength: Int = brandMarkupHTML.length
        // The empty string and "undefined" both count as no branding, mirroring
        // displayAdvertisingLabel.
        if (brandingHtmlLength != 0 && brandMarkupHTML != "undefined") {
            brandMarkupWebView?.visibility = VISIBLE
            brandMarkupWebView?.id = 10002
            val brandingMarkupEncoded = Base64.encodeToString(
                brandMarkupHTML.toByteArray(),
                Base64.NO_PADDING
            )
            // Posting defers loadData until the WebView has been attached as the last child.
            brandMarkupWebView?.post(Runnable {
                loadBase64HtmlAlt(
                    brandMarkupWebView,
                    brandingMarkupEncoded
                )
            })
            setBackgroundTransparent(brandMarkupWebView);
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                VisxContainerWrapperView.TAG,
                "VisxMessageBelowSuccess",
                VisxLogLevel.DEBUG, "displayBrandingMarkup", manager
            );

            // measure BrandingHeight
            val observerMarkup = brandMarkupWebView?.viewTreeObserver
            // Without a live observer, brandMarkupHeight keeps its previous value and no updated
            // size is reported.
            if (observerMarkup != null && observerMarkup.isAlive) {
                val brandHeight = measureBrandedMarkupHeight(
                    brandMarkupWebView
                )
                observerMarkup.addOnGlobalLayoutListener(brandHeight)
            }
        } // the getters of the label and branding WebViews include a call to addView(),
        // so a WebView that is not to be displayed is removed again
        // Removes the WebView for Branding markup if not set or size defined
        else if (brandMarkupHTML.isEmpty() || brandMarkupHTML == "undefined") {
            // The cached WebView is removed from the layout but kept for reuse, so a later call
            // attaches the same instance again.
            if (cachedBrandMarkupWebView != null) {
                this.removeView(cachedBrandMarkupWebView)
                VISXLog.log(
                    LogType.REMOTE_LOGGING,
                    VisxContainerWrapperView.TAG, "VisxMessageBelowFailed : " +
                            "WebView for Branding markup removed. Reason: BrandingMarkup string null, empty or undefined",
                    VisxLogLevel.NOTICE,
                    "displayAdvertisingLabel", manager
                )
            } else {
                VISXLog.log(
                    LogType.REMOTE_LOGGING,
                    VisxContainerWrapperView.TAG, "VisxMessageBelowFailed : " + "WebView for Branding markup null",
                    VisxLogLevel.NOTICE,
                    "displayAdvertisingLabel", manager
                );
            }
            // we set height to 0 in every case here
            brandMarkupHeight = 0
            // Reports the ad height plus the label height only, for example 250 + 20 = 270.
            manager.actionTracker.onAdSizeChanged(manager.webViewWidth,
                manager.webViewHeight + advertisingLabelHeight);
        } else {
            brandMarkupWebView?.visibility = GONE
            cachedBrandMarkupWebView = null
            VISXLog.log(
                LogType.REMOTE_LOGGING,
                VisxContainerWrapperView.TAG, "VisxMessageBelowFailed : " + "WebView for Branding markup not created. Reason: BrandingMarkup string null, empty or undefined",
                VisxLogLevel.NOTICE,
                "displayAdvertisingLabel", manager
            );
        }
    }
}
