/*
 * Shows a banner ad in a web view hosted in a FrameLayout, and forwards request and click events
 * to an optional delegate. load hands the configuration and the current bannerSize to the request
 * manager, which reports back through requestDidFail or requestDidSuccess. On success the creative
 * is rendered and the delegate is told the price. A click registers the view for activity
 * lifecycle callbacks, and the next activity resume unregisters it and reports the resume.
 */
package com.melnoto.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.melnoto.sdk.internal.adformats.RTBAdWebView
import com.melnoto.sdk.internal.adformats.banners.RTBAdInteractionDelegate
import com.melnoto.sdk.internal.adrequests.RTBAdRequestDelegate
import com.melnoto.sdk.internal.adrequests.RTBBannerAdRequestManager
import com.melnoto.sdk.internal.helpers.RTBLogger
import com.melnoto.sdk.internal.helpers.RTBSDKController
import com.melnoto.sdk.internal.helpers.rtbsdk_dpToPx

/**
 * A view that displays banner ads in your application.
 */
@SuppressLint("SetJavaScriptEnabled")
class RTBBannerView : FrameLayout, RTBAdRequestDelegate, RTBAdInteractionDelegate, Application.ActivityLifecycleCallbacks
{

//    Variables
private val adRequestManager: RTBBannerAdRequestManager
    private val adWebView: RTBAdWebView
// Bound to the main looper, so every delegate callback runs on the UI thread, whatever thread
// reported the event.
private val mainHandler: Handler

// Assigning a size resizes the view at once through applyBannerSize, but the initial default does
// not pass through the setter.
var bannerSize: RTBBannerSize = RTBBannerSize.banner320x50 //Default size
    set(value) {field = value
        applyBannerSize()
    }

// When null, every callback is skipped silently.
var delegate: RTBBannerViewDelegate?

    //    Constructors
constructor(context: Context) : super(context) {
delegate = null
adRequestManager = RTBBannerAdRequestManager()
adWebView = RTBAdWebView(context = context)

mainHandler = Handler(Looper.getMainLooper())
RTBSDKController.init(context = context.applicationContext)
adWebView.adInteractionDelegate = this
addView(adWebView)
}

constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
delegate = null
adRequestManager = RTBBannerAdRequestManager()
adWebView = RTBAdWebView(context = context)

mainHandler = Handler(Looper.getMainLooper())
RTBSDKController.init(context = context.applicationContext)
adWebView.adInteractionDelegate = this
addView(adWebView)
}

// All three constructors repeat the same setup, so a change to one must be made in the other two.
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
delegate = null
adRequestManager = RTBBannerAdRequestManager()
adWebView = RTBAdWebView(context = context)

mainHandler = Handler(Looper.getMainLooper())
RTBSDKController.init(context = context.applicationContext)
adWebView.adInteractionDelegate = this
addView(adWebView)
}

    //    Private methods
private fun applyBannerSize() {
    // With existing params, only width and height are changed, so any other settings of the
    // parent's params type are kept.
    if (layoutParams != null) {
        layoutParams.width = bannerSize.width.rtbsdk_dpToPx
        layoutParams.height = bannerSize.height.rtbsdk_dpToPx
        requestLayout()
        return
    }

    // This assignment calls the setLayoutParams override, which re-enters applyBannerSize. The
    // params are now non-null, so that pass takes the first branch and returns.
    this.layoutParams = FrameLayout.LayoutParams(bannerSize.width.rtbsdk_dpToPx, bannerSize.height.rtbsdk_dpToPx)
}

// Any params from a parent or XML have their size replaced by bannerSize right after being set.
override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
    super.setLayoutParams(params)
    applyBannerSize()
}

    //    Interface Methods
fun load(configuration: RTBBannerRequestConfiguration) {
    RTBLogger.d(RTBBannerView::class.java, "will load with placementId: ${configuration.placementId}, for appId: ${configuration.bundleId}")

    // The delegate is set again on each load, so results always return to this view.
    adRequestManager.delegate = this
    adRequestManager.requestBanner(
        configuration = configuration,
        bannerSize = bannerSize
    )
}

// Renders the given HTML straight into the web view, with no request made and no delegate
// callback.
fun renderTestAd(html: String) {
    adWebView.renderAd(html = html)
}


    //    Lifecycles
override fun onActivityResumed(activity: Activity) {
    (context.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(this)
    // Because it unregisters first, the resume is reported only once per click.
    mainHandler.post { delegate?.bannerViewDidResumeAfterAd(bannerView = this) }
}

override fun onActivityPaused(activity: Activity) {}
override fun onActivityDestroyed(activity: Activity) {}
override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
override fun onActivityStarted(activity: Activity) {}
override fun onActivityStopped(activity: Activity) {}

    //    RTBAdRequestDelegate
override fun requestDidFail(errorMessage: String) {
    RTBLogger.d(RTBBannerView::class.java, "Failure: $errorMessage")
    mainHandler.post { delegate?.bannerViewDidFailToReceiveAd(bannerView = this, error = errorMessage) }
}

override fun requestDidSuccess(response: RTBResponse) {
    RTBLogger.d(RTBBannerView::class.java, "Success: $response")
    // Every ${AUCTION_PRICE} in the creative becomes the price text, e.g. a pricingCPM of 1.5
    // inserts "1.5".
    val html = response.adCreative
        .replace("\${AUCTION_PRICE}", response.pricingCPM.toString())

    // renderAd is called on the thread that delivered the response, while the delegate is notified
    // later on the main thread.
    adWebView.renderAd(html = html)
    mainHandler.post { delegate?.bannerViewDidReceiveAd(bannerView = this, priceCPM = response.pricingCPM) }
}

    //    RTBAdInteractionDelegate
override fun didClick() {
    (this.context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    // The registration just above makes the next onActivityResumed report
    // bannerViewDidResumeAfterAd.
    mainHandler.post { delegate?.bannerViewDidRecordClick(bannerView = this) }
}

}
