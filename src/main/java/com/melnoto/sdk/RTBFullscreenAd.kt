/*
 * Drives one full screen ad from request to dismissal. load makes this instance the request
 * manager's delegate, and on success the creative is stored with its auction price filled in. show
 * hands that creative to the activity once and clears it, so each received ad is shown at most one
 * time. While the activity runs, a receiver that show registers turns its broadcasts into click
 * and resume callbacks, and it unregisters itself on the finish action.
 */
package com.melnoto.sdk

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.melnoto.sdk.internal.adformats.fullscreen.RTBFullscreenActivity
import com.melnoto.sdk.internal.adrequests.RTBAdRequestDelegate
import com.melnoto.sdk.internal.adrequests.RTBFullscreenAdRequestManager
import com.melnoto.sdk.internal.helpers.RTBLogger
import com.melnoto.sdk.internal.helpers.RTBSDKController

/**
 * A full screen ad: load requests it, show presents the received creative in RTBFullscreenActivity.
 * Delegate callbacks run on the main thread.
 */
class RTBFullscreenAd(context: Context) : RTBAdRequestDelegate {
    /**
     * The application context is used for SDK init and receiver registration, so neither keeps
     * hold of the caller's activity.
     */
    private val applicationContext = context.applicationContext
    private val adRequestManager = RTBFullscreenAdRequestManager()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This holds the creative waiting to be shown: it is null before a successful load and again
     * after show takes it.
     */
    private var creative: String? = null

    var delegate: RTBFullscreenDelegate? = null

    init {
        // Every new instance runs the SDK controller's init with the application context.
        RTBSDKController.init(context = applicationContext)
    }

    fun load(configuration: RTBFullscreenRequestConfiguration) {
        RTBLogger.d(RTBFullscreenAd::class.java, "will load with placementId: ${configuration.placementId}, for appId: ${configuration.bundleId}")
        // The delegate is set before the request, so any callback the request makes reaches this
        // instance.
        adRequestManager.delegate = this
        adRequestManager.requestFullscreen(configuration)
    }

    /**
     * Returns false when no ad was received. The activity reports clicks and its closing by
     * broadcast, which arrive here as the click and resume callbacks.
     */
    fun show(activity: Activity): Boolean {
        // The creative is taken and cleared first, so calling show a second time without a new
        // successful load returns false.
        val html = creative ?: return false
        creative = null
        val filter = IntentFilter(RTBFullscreenActivity.RTB_FULLSCREEN_ACTIVITY_FINISH)
        filter.addAction(RTBFullscreenActivity.RTB_FULLSCREEN_ACTIVITY_AD_CLICKED)
        // From API 33 the RECEIVER_NOT_EXPORTED flag keeps other apps' broadcasts from reaching
        // the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Before API 33 only senders that hold the app's own signature permission reach it.
            applicationContext.registerReceiver(receiver, filter, applicationContext.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
        activity.startActivity(Intent(activity, RTBFullscreenActivity::class.java).putExtra(RTBFullscreenActivity.INTENT_CREATIVE, html))
        // The pause callback fires as soon as the activity start is requested, not when the
        // activity appears.
        delegate?.fullscreenAdDidPauseForAd(fullscreenAd = this)
        return true
    }

    /**
     * A click leaves the receiver registered; only the finish action unregisters it, which pairs
     * it with the registration made in show.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == RTBFullscreenActivity.RTB_FULLSCREEN_ACTIVITY_AD_CLICKED) {
                delegate?.fullscreenAdDidRecordClick(fullscreenAd = this@RTBFullscreenAd)
            } else {
                applicationContext.unregisterReceiver(this)
                delegate?.fullscreenAdDidResumeAfterAd(fullscreenAd = this@RTBFullscreenAd)
            }
        }
    }

    override fun requestDidFail(errorMessage: String) {
        RTBLogger.d(RTBFullscreenAd::class.java, "Failure: $errorMessage")
        // Posting to the main looper keeps delegate calls on the main thread, whatever thread the
        // manager calls back on.
        mainHandler.post { delegate?.fullscreenAdDidFailToReceiveAd(fullscreenAd = this, error = errorMessage) }
    }

    override fun requestDidSuccess(response: RTBResponse) {
        RTBLogger.d(RTBFullscreenAd::class.java, "Success: $response")
        // The ${AUCTION_PRICE} macro in the creative is replaced with the CPM, as for banners.
        creative = response.adCreative.replace("\${AUCTION_PRICE}", response.pricingCPM.toString())
        // The creative is stored before the post, so show already works when the delegate hears
        // that the ad was received.
        mainHandler.post { delegate?.fullscreenAdDidReceiveAd(fullscreenAd = this, priceCPM = response.pricingCPM) }
    }
}
