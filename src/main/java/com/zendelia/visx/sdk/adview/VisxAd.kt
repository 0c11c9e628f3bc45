/*
 * Wraps a VISX ad in a RelativeLayout that configures itself from XML attributes and builds its ad
 * manager when attached to a window. The two-argument constructor reads the unit id, size spec and
 * interstitial flag. onAttachedToWindow turns the size spec into an AdSize, picks the host's
 * callbacks or a default set, and builds inlineAdManager with the nearest scrollable parent as
 * anchor. The default callbacks place the loaded ad container inside this view, or show it modally
 * for interstitials. Interstitials can also be built on demand through displayInterstitial, and
 * both managers are stopped on detach.
 */
package com.zendelia.visx.sdk.adview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.quanorel.sdk.LogHelper
import it.midanix.enigmisticacruciverba.R
import com.zendelia.visx.sdk.VisxAdManager
import com.zendelia.visx.sdk.adview.effect.AnchorViewUtil
import com.zendelia.visx.sdk.adview.tracker.VisxCallbacks
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.util.Convert
import com.zendelia.visx.sdk.util.ad.AdSize
import com.zendelia.visx.sdk.util.ad.PlacementType

class VisxAd : RelativeLayout {
    /**
     * Filled from the adID attribute by the two-argument constructor; getString may yield null,
     * hence the nullable type, and the value is passed to the builder on every attach.
     */
    @JvmField
    var adUnitId: String? = ""
    /**
     * Parsed in onAttachedToWindow only when isInterstitial is false; null or empty logs an error
     * and yields a 0x0 inline size.
     */
    @JvmField
    var adSizeSpec: String? = ""
    /**
     * On attach this selects the fixed 320x480 interstitial size and skips the anchor search, and
     * it makes the default load callback show the ad modally instead of adding it as a child.
     */
    @JvmField
    var isInterstitial = false
    /**
     * Rebuilt on every attach and used by refresh; null until the view is first attached.
     */
    @JvmField
    var inlineAdManager: VisxAdManager? = null
    /**
     * Set only by initInterstitial; each call overwrites it, so onDetachedFromWindow stops the one
     * built last.
     */
    @JvmField
    var interstitialAdManager: VisxAdManager? = null
    /**
     * Cached result of the scrollable-parent search, kept once found; stays null for
     * interstitials.
     */
    private var anchorView: ViewGroup? = null
    /**
     * Host-supplied callbacks; read only when the inline manager is built, so it must be set
     * before the view is attached to take effect.
     */
    private var actionTracker: VisxCallbacks? = null

    fun getActionTracker(): VisxCallbacks? {
        return actionTracker
    }

    fun setActionTracker(value: VisxCallbacks?) {
        actionTracker = value
    }

    fun setActionTracker1(actionTracker: VisxCallbacks?) {
        this.actionTracker = actionTracker
    }

    /**
     * Code-created instances keep the empty id, empty size spec and non-interstitial defaults,
     * since only the two-argument constructor reads attributes.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The TypedArray is recycled in finally so it is returned even if reading an attribute
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.VisxAd, 0, 0).apply {
            try {
                adUnitId = getString(R.styleable.VisxAd_adID)
                adSizeSpec = getString(R.styleable.VisxAd_adSize)
                isInterstitial = getBoolean(R.styleable.VisxAd_isInterstitial, false)
                getBoolean(R.styleable.VisxAd_isFixedSize, false)
            } finally {
                recycle()
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Returns actionTracker when it is set; otherwise creates a new logging-only object on each
     * read. Only this default adds the loaded ad container to the view, so nothing in this class
     * places the ad when a custom tracker is set.
     */
    private val effectiveActionTracker: VisxCallbacks
        get() {
            return actionTracker ?: object : VisxCallbacks() {
                override fun onLandingPageOpened(inExternalBrowser: Boolean) {
                    VISXLog.i("VISX_AD_BANNER: onLandingPageOpened in external browser: $inExternalBrowser")

                }

                override fun onAdViewable() {
                    VISXLog.i("VISX_AD_BANNER: onAdViewable()")

                }

                override fun onAdLoadingFinished(
                    visxAdManager: VisxAdManager,
                    message: String
                ) {
                    VISXLog.i("VISX_AD_BANNER: onAdLoadingFinished: $message")
                    // Qualified with this@VisxAd to read the view's flag rather than any member of
                    // the callback object.
                    if (this@VisxAd.isInterstitial) {
                        visxAdManager.showModalInterstitial()
                    } else {
                        visibility = VISIBLE
                        // Clears any previous container so repeated loads don't stack views inside
                        // this layout.
                        removeAllViews()
                        addView(visxAdManager.adContainer)
                    }
                }

                override fun onAdLoadingFailed(
                    visxAdManager: VisxAdManager,
                    message: String,
                    errorCode: Int,
                    isFinal: Boolean
                ) {
                    VISXLog.i("VISX_AD_BANNER: onAdLoadingFailed: $message errorCode: $errorCode is final: $isFinal")
                }

                override fun onAdClicked() {
                    VISXLog.i("VISX_AD_BANNER: onAdClicked")
                }

                override fun onLandingPageClosed() {
                    VISXLog.i("VISX_AD_BANNER: onLandingPageClosed")

                }

                override fun onAdLeftApplication() {
                    VISXLog.i("VISX_AD_BANNER: onAdLeftApplication")
                }

                override fun onAdResumeApplication() {
                    VISXLog.i("VISX_AD_BANNER: onAdResumeApplication()")
                }

                override fun onVideoFinished() {
                    VISXLog.i("VISX_AD_BANNER: onVideoFinished")
                }

                override fun onInterstitialClosed() {
                    VISXLog.i("VISX_AD_BANNER: onInterstitialClosed")
                }

                override fun onInterstitialWillBeClosed() {
                    VISXLog.i("VISX_AD_BANNER: onInterstitialWillBeClosed")
                }

                override fun onAdResponseReceived(visxAdManager: VisxAdManager, value: Double, currency: String) {
                    VISXLog.i("VISX_AD_BANNER: onAdResponseReceived()")
                }

                override fun onAdSizeChanged(width: Int, height: Int) {
                    VISXLog.i("VISX_AD_BANNER: onAdSizeChanged")
                }
                override fun onAdLoadingStarted(visxAdManager: VisxAdManager) {
                    VISXLog.i("VISX_AD_BANNER: onAdLoadingStarted")
                }
                override fun onAdRequestStarted(visxAdManager: VisxAdManager) {
                    VISXLog.i("VISX_AD_BANNER: onAdRequestStarted")
                }
                override fun onAdClosed() {
                    VISXLog.i("VISX_AD_BANNER: onAdClosed")
                }

                override fun onEffectChange(effect: String) {
                    VISXLog.i("VISX_AD_BANNER: onEffectChange() -> effect: $effect")
                }
            }
        }

    /**
     * Builds a separate interstitial manager with its own fixed logging callbacks, which show the
     * ad modally once loading finishes; actionTracker is not consulted.
     */
    fun initInterstitial(auid: String?, adSize: AdSize?, color: Int){
        interstitialAdManager = VisxAdManager.Builder()
            .context(context)
            .callback(object : VisxCallbacks() {
                override fun onLandingPageOpened(inExternalBrowser: Boolean) {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onLandingPageOpened in external browser: $inExternalBrowser")
                }

                override fun onAdViewable() {
                    Log.i("VISX_AD_INTERSTITIAL:", "onEffectChange()")

                }

                override fun onAdLoadingFinished(
                    visxAdManager: VisxAdManager,
                    message: String
                ) {
                    Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdLoadingFinished")
                    visxAdManager.showModalInterstitial()

                }

                override fun onAdLoadingFailed(
                    visxAdManager: VisxAdManager,
                    message: String,
                    errorCode: Int,
                    isFinal: Boolean
                ) {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onAdLoadingFailed: $message errorCode: $errorCode is final: $isFinal")
                }

                override fun onAdClicked() {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onAdClicked")
                }

                override fun onLandingPageClosed() {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onLandingPageClosed")

                }

                override fun onAdLeftApplication() {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onAdLeftApplication")
                }

                override fun onAdResumeApplication() {
                    Log.i("VISX_AD_INTERSTITIAL:", "onAdResumeApplication()")
                }

                override fun onVideoFinished() {
                    VISXLog.i("VISX_AD_INTERSTITIAL: onVideoFinished")
                }

                override fun onInterstitialClosed() {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onInterstitialClosed")
                }

                override fun onInterstitialWillBeClosed() {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onInterstitialWillBeClosed")
                }

                override fun onAdResponseReceived(visxAdManager: VisxAdManager, value: Double, currency: String) {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onAdResponseReceived()")
                }

                override fun onAdSizeChanged(width: Int, height: Int) {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onAdSizeChanged")
                }

                override fun onAdLoadingStarted(visxAdManager: VisxAdManager) {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onAdLoadingStarted")
                }

                override fun onAdRequestStarted(visxAdManager: VisxAdManager) {
                    VISXLog.i("VISX_AD_INTERSTITIAL:Interstitial onAdRequestStarted")
                }

                override fun onAdClosed() {
                    VISXLog.i("VISX_AD_INTERSTITIAL: onAdClosed")
                }

                override fun onEffectChange(effect: String) {
                    Log.i("VISX_AD_INTERSTITIAL:", "onEffectChange() -> effect: $effect")
                }
            })
            .visxAdUnitID(auid)
            .adSize(adSize)
            .interstitial()
            .setInterstitialBackground(color)
            .build()

    }

    /**
     * Uses INTERSTITIAL_320x480 as the default size and passes -1 as the background color; the
     * overloads below apply the same defaults for whichever argument they omit.
     */
    fun displayInterstitial(auid: String){
        initInterstitial(auid, AdSize.INTERSTITIAL_320x480, -1)
    }

    fun displayInterstitial(auid: String, color: Int){
        initInterstitial(auid, AdSize.INTERSTITIAL_320x480, color)
    }

    fun displayInterstitial(auid: String, adSize: AdSize){
        initInterstitial(auid, adSize, -1)

    }
    fun displayInterstitial(auid: String, adSize: AdSize, color: Int){
        initInterstitial(auid, adSize, color)
    }

    /**
     * Searches for a scrollable parent only for inline ads and only while nothing is cached, so a
     * failed search is logged and retried on the next call, and the result may be null.
     */
    fun getAnchorView(): View? {
        if (anchorView == null && !isInterstitial) {
            if (AnchorViewUtil.findScrollableParent(this) != null) {
                anchorView = AnchorViewUtil.findScrollableParent(this)
            } else {
                LogHelper.error(
                    VISXLog,
                    "Understitial effect cannot be applied. There is no AnchorView in the view hierarchy as a parent view",
                    "msg",
                    "VISX_SDK --->",
                    "Understitial effect cannot be applied. There is no AnchorView in the view hierarchy as a parent view"
                )
            }
        }
        return anchorView
    }

    /**
     * Runs on every attach, so re-attaching builds a fresh inline manager and replaces the
     * previous reference.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val adSize: AdSize = if (isInterstitial) {
            AdSize.INTERSTITIAL_320x480
        } else {
            // Defaults used when the spec is missing or malformed, giving a 0x0 size.
            var width = 0
            var height = 0
            if (adSizeSpec.isNullOrEmpty()) {
                LogHelper.error(VISXLog, "VISX_AD_BANNER: AdSize incorrect", "msg", "VISX_SDK --->", "VISX_AD_BANNER: AdSize incorrect")
            } else {
                // the size is given as "<width>x<height>"
                val x = adSizeSpec?.split("x".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                // Example: "320x50" splits to ["320","50"], and width and height are read from the
                // two parts. "320x" loses its trailing empty part and becomes ["320"], so x[1]
                // throws; the exception is logged, height stays 0 and width keeps its parsed
                // value.
                try {
                    if (x != null) {
                        width = Convert.parseIntOrZero(x[0])
                        height = Convert.parseIntOrZero(x[1])
                    }
                } catch (e: Exception) {
                    VISXLog.i("VISX_AD_BANNER: exception: " + e.cause)
                }
            }
            AdSize(Size(width, height), PlacementType.INLINE)
        }
        // The callback object is evaluated once here, so later setActionTracker calls don't reach
        // this manager. getAnchorView runs after super.onAttachedToWindow, when the view already
        // sits in its parent hierarchy.
        inlineAdManager = VisxAdManager.Builder()
            .context(context)
            .callback(effectiveActionTracker)
            .visxAdUnitID(adUnitId)
            .adSize(adSize)
            .fixedSize()
            .anchorView(getAnchorView())
            .build()
    }

    override fun onDetachedFromWindow() {
        // Stops both managers before the base detach; either may be null if it was never built.
        inlineAdManager?.stop()
        interstitialAdManager?.stop()
        super.onDetachedFromWindow()
    }

    /**
     * Reloads only the inline manager; does nothing before the first attach.
     */
    fun refresh() {
        inlineAdManager?.loadAd();
    }

    companion object

}
