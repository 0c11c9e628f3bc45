/*
 * Hosts one WebView inside a FrameLayout to show ad HTML and report clicks. Each of the three
 * constructors runs the same setup. It turns off scrolling on both views, enables JavaScript,
 * clears history and cache, and installs a WebViewClient that sends main-frame navigations to an
 * external ACTION_VIEW intent and to the delegate's didClick. renderAd then loads the markup into
 * that WebView, and the touch listener keeps drags from scrolling the ad while taps still reach
 * the page.
 */
package com.melnoto.sdk.internal.adformats

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.melnoto.sdk.internal.adformats.banners.RTBAdInteractionDelegate
import com.melnoto.sdk.internal.helpers.RTBLogger

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class RTBAdWebView : FrameLayout {

    /**
     * Created in the property initializer, which runs after the superclass constructor and before
     * each constructor body, so every constructor can configure and add this same instance.
     */
    private val webView: WebView = WebView(context)
    /**
     * Told of every intercepted main-frame navigation; when it is null, the browser still opens
     * but nothing is notified.
     */
    var adInteractionDelegate: RTBAdInteractionDelegate? = null

    constructor(context: Context) : super(context) {
        visibility = View.VISIBLE
        isHorizontalScrollBarEnabled = false
        isNestedScrollingEnabled = false
        isScrollContainer = false
        isVerticalScrollBarEnabled = false
        webView.apply {
            isHorizontalScrollBarEnabled = false
            isNestedScrollingEnabled = false
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            webChromeClient = object : WebChromeClient() {}
            webViewClient = object : WebViewClient() {
                // Always returns true, so the WebView never loads a navigation itself. Main-frame
                // requests with a URL open in an external app and count as a click. Any other
                // request is cancelled without notice.
                override fun shouldOverrideUrlLoading(
                    webView: WebView?,
                    webResourceRequest: WebResourceRequest?
                ): Boolean {
                    webResourceRequest?.let {
                        if (it.isForMainFrame && it.url != null) {
                            RTBLogger.d(this@RTBAdWebView.javaClass, "Banner click")
                            val browserIntent = Intent(Intent.ACTION_VIEW, it.url)
                            webView?.context?.startActivity(browserIntent)
                            adInteractionDelegate?.didClick()
                        }
                    }
                    return true
                }
            }
            clearHistory()
            // The true argument also clears disk-cached files, not only the in-memory cache.
            clearCache(true)
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
        // Returning true for ACTION_MOVE consumes drags so the page cannot scroll. Down and up
        // events return false and reach the WebView, so taps still trigger link navigation.
        webView.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
        addView(webView)
    }

    /**
     * Used when the view is inflated from XML; the setup is identical to the single-argument
     * constructor.
     */
    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = View.VISIBLE
        isHorizontalScrollBarEnabled = false
        isNestedScrollingEnabled = false
        isScrollContainer = false
        isVerticalScrollBarEnabled = false
        webView.apply {
            isHorizontalScrollBarEnabled = false
            isNestedScrollingEnabled = false
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            webChromeClient = object : WebChromeClient() {}
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView?,
                    webResourceRequest: WebResourceRequest?
                ): Boolean {
                    webResourceRequest?.let {
                        if (it.isForMainFrame && it.url != null) {
                            RTBLogger.d(this@RTBAdWebView.javaClass, "Banner click")
                            val browserIntent = Intent(Intent.ACTION_VIEW, it.url)
                            webView?.context?.startActivity(browserIntent)
                            adInteractionDelegate?.didClick()
                        }
                    }
                    return true
                }
            }
            clearHistory()
            clearCache(true)
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
        webView.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
        addView(webView)
    }

    /**
     * Used for styled inflation; the setup matches the other constructors, so a change to one must
     * be copied to all three.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        visibility = View.VISIBLE
        isHorizontalScrollBarEnabled = false
        isNestedScrollingEnabled = false
        isScrollContainer = false
        isVerticalScrollBarEnabled = false
        webView.apply {
            isHorizontalScrollBarEnabled = false
            isNestedScrollingEnabled = false
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            webChromeClient = object : WebChromeClient() {}
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView?,
                    webResourceRequest: WebResourceRequest?
                ): Boolean {
                    webResourceRequest?.let {
                        if (it.isForMainFrame && it.url != null) {
                            RTBLogger.d(this@RTBAdWebView.javaClass, "Banner click")
                            val browserIntent = Intent(Intent.ACTION_VIEW, it.url)
                            webView?.context?.startActivity(browserIntent)
                            adInteractionDelegate?.didClick()
                        }
                    }
                    return true
                }
            }
            clearHistory()
            clearCache(true)
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
        webView.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
        addView(webView)
    }

    fun renderAd(html: String) {
        // post queues the load on the view's UI thread, so the method returns before the HTML is
        // loaded.
        post {
            // With a null base URL the page loads as about:blank, so relative links in the markup
            // do not resolve; a null history URL leaves no entry to go back to.
            webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
        }
    }

}
