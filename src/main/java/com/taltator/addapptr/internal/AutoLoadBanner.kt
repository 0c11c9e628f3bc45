/*
 * An abstract banner placement that reloads itself on a fixed interval by taking ads from a banner
 * cache it builds lazily. A three-state machine (IDLE, AUTORELOADING, AUTORELOADING_PAUSED) is
 * driven by startAutoReload, stopAutoReload, onResume and onPause, and decides whether a consume
 * timer runs and whether the cache is resumed or paused. Each timer tick counts an ad space,
 * consumes a ready banner, hands it to subclasses through presentAd and
 * notifyListenerWithSuccessfulLoad, then rearms the timer. When the cache is empty, isAwaitingAd
 * makes the next bannerAdLoaded callback consume at once. Statistics, impression and display
 * callbacks from the cache are passed on to the app's listeners with this placement as the source.
 */
package com.taltator.addapptr.internal

import android.app.Activity
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.VERBOSE
import android.util.Log.WARN
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitImpression
import com.taltator.addapptr.AdDisplayListener
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerCacheConfiguration
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerRequestDelegate
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.ImpressionListener
import com.taltator.addapptr.InfeedBannerPlacementListener
import com.taltator.addapptr.NoAdListener
import com.taltator.addapptr.Placement
import com.taltator.addapptr.internal.AutoLoadBanner.LoadingState.AUTORELOADING
import com.taltator.addapptr.internal.AutoLoadBanner.LoadingState.AUTORELOADING_PAUSED
import com.taltator.addapptr.internal.AutoLoadBanner.LoadingState.IDLE
import com.taltator.addapptr.internal.config.Config
import com.taltator.addapptr.internal.config.PlacementConfig
import com.taltator.addapptr.internal.module.Logger.d
import com.taltator.addapptr.internal.module.Logger.e
import com.taltator.addapptr.internal.module.Logger.isLoggable
import com.taltator.addapptr.internal.module.Logger.v
import com.taltator.addapptr.internal.module.Logger.w
import com.taltator.addapptr.internal.module.Timer

/**
 * Subclasses supply only presentAd and notifyListenerWithSuccessfulLoad. The cache-delegate and
 * listener interfaces let the cache created in prepareBannerCache report its loads, failures and
 * counts back to this object.
 */
internal abstract class AutoLoadBanner(
    val placementName: String,
    val size: BannerSize,
) : Placement, BannerCacheInternalDelegate, BannerRequestDelegate, InfeedBannerPlacementListener, ImpressionListener, AATKit.StatisticsListener, InternalPlacement {
    internal var noAdListener: NoAdListener? = null
    internal var displayListener: AdDisplayListener? = null
    var impressionListener: ImpressionListener? = null
    override var statisticsListener: AATKit.StatisticsListener? = null
    /**
     * Stays null until the first switch into AUTORELOADING builds it in prepareBannerCache, and
     * destroy sets it back to null.
     */
    var bannerCache: BannerCacheImplementation? = null
    /**
     * Kept so that a cache created after distributeAdConfigsWithSize still gets the configs in
     * prepareBannerCache.
     */
    var config: Config? = null
    var selectedConfig: PlacementConfig? = null
    /**
     * Read only by prepareBannerRequest, which runs once when the cache is created, so this class
     * does not push later changes into an existing cache's request.
     */
    var targetingInfo: Map<String, List<String>?>? = null
    var contentTargetingUrl: String? = null
    /**
     * The value is also applied in prepareBannerCache, so options set before the cache exists
     * still reach it.
     */
    var collapsibleBannerOptions: CollapsibleBannerOptions? = null
        set(value) {
            field = value
            bannerCache?.setCollapsibleBannerOptions(value)
        }
    /**
     * Passed unchanged to BannerCacheConfiguration.setRetryInterval.
     */
    private val bannerCacheRetryInterval = 4
    /**
     * Ensures bannerAdFailedToLoad reports a no-ad at most once before anything has loaded. It is
     * set only to true, by the first load, the first failure or firstBannerLoaded.
     */
    private var didNotifyWithFirstLoad = false
    enum class LoadingState {
        IDLE,
        AUTORELOADING,
        AUTORELOADING_PAUSED
    }

    /**
     * Null whenever the state is not AUTORELOADING, because the idle and paused transitions and
     * destroy all destroy it.
     */
    private var autoReloadTimer: Timer? = null
    /**
     * Milliseconds, 30000 = 30 s by default. startAutoReload and onConfigDownloaded clamp it to at
     * least AUTORELOAD_INTERVAL_MIN.
     */
    private var autoReloadIntervals = 30000L
    /**
     * True when a consume found nothing, so the next bannerAdLoaded shows the new ad at once
     * instead of waiting for the next tick.
     */
    private var isAwaitingAd = false
    private var isActivityResumed = false
    private var loadingState: LoadingState = IDLE

    /**
     * Loading may start only while the activity is resumed. Otherwise startAutoReload parks the
     * placement in AUTORELOADING_PAUSED.
     */
    private fun isPreparedForLoad(): Boolean {
        return isActivityResumed()
    }

    /**
     * Always runs the transition, even if the state is unchanged. For example, setting IDLE while
     * already IDLE destroys a null timer and pauses the cache again.
     */
    private fun setLoadingState(value: LoadingState) {
        loadingState = value
        updateLoadingState()
    }

    /**
     * Needs both the resumed flag and a non-null activity from AATKit.adController, because the
     * cache's onResume takes the activity.
     */
    private fun resumeCache() {
        val activity = AATKit.adController?.activity
        if (isActivityResumed() && activity != null) {
            bannerCache?.onResume(activity)
        } else {
            if (isLoggable(VERBOSE)) {
                v(this, "Will not resume cache for placement $placementName, activity is paused")
            }
        }
    }

    private fun updateLoadingState() {
        when (loadingState) {
            IDLE -> {
                if (isLoggable(VERBOSE)) {
                    v(this, "Placement $placementName switching to idle state")
                }
                switchToIdleState()
            }

            AUTORELOADING -> {
                if (isLoggable(VERBOSE)) {
                    v(this, "Placement $placementName switching to autoreloading state")
                }
                switchToAutoReloadState()
            }

            AUTORELOADING_PAUSED -> {
                if (isLoggable(VERBOSE)) {
                    v(this, "Placement $placementName switching to pause autoreload state.")
                }
                switchToAutoReloadPausedState()
            }
        }
    }

    private fun switchToIdleState() {
        autoReloadTimer?.destroy()
        autoReloadTimer = null
        bannerCache?.onPause()
    }

    /**
     * The order matters. The cache must exist before an ad space is counted. A ready ad is shown
     * at once, so the first display does not wait a full interval. validateAutoReloadState arms
     * the timer, and resumeCache comes last so the cache can start loading.
     */
    private fun switchToAutoReloadState() {
        prepareBannerCache()
        bannerCache?.bannerPlacement?.countAdSpace()
        if (cacheHasAd()) {
            if (isLoggable(VERBOSE)) {
                v(this, "")
            }
            consumeFromCache()
        } else {
            isAwaitingAd = true
        }
        validateAutoReloadState()
        resumeCache()
    }

    /**
     * Only the timer is dropped. The cache is paused separately by onPause, which is the usual way
     * into this state.
     */
    private fun switchToAutoReloadPausedState() {
        autoReloadTimer?.destroy()
        autoReloadTimer = null
    }

    /**
     * The previous timer is destroyed first, so at most one consume timer exists. Each firing
     * rearms a fresh timer through validateAutoReloadState.
     */
    private fun prepareAutoReloadConsumeTimer(interval: Long) {
        autoReloadTimer?.destroy()
        autoReloadTimer = Timer(interval, Runnable { onAutoReloadTimerFired() }, false, false)
        autoReloadTimer?.start()
    }

    /**
     * A missing cache or a null banner list counts as empty.
     */
    private fun cacheHasAd(): Boolean {
        return bannerCache?.loadedBanners?.isNotEmpty() ?: false
    }

    /**
     * If the activity is not resumed, the request is remembered as AUTORELOADING_PAUSED, and
     * onResume later turns it into AUTORELOADING. A second start while AUTORELOADING is ignored
     * with a warning.
     */
    fun startAutoReload() {
        if (!isPreparedForLoad()) {
            if (isLoggable(VERBOSE)) {
                v(this, "Activity is paused, autoreloading for placement $placementName will be started after onActivityResume call.")
            }
            setLoadingState(AUTORELOADING_PAUSED)
            return
        } else {
            if (loadingState == AUTORELOADING) {
                if (isLoggable(WARN)) {
                    w(this, "Cannot start autoreloading for placement $placementName, it is already started")
                }
                return
            }
            autoReloadIntervals = validateRefreshInterval(autoReloadIntervals)
            if (isLoggable(VERBOSE)) {
                // Logged in seconds. For example, 30000 prints as 30.
                v(this, "Will start autoreloading for placement $placementName with interval: ${autoReloadIntervals/1000}")
            }
            setLoadingState(AUTORELOADING)
        }
    }

    fun stopAutoReload() {
        setLoadingState(IDLE)
    }

    /**
     * An ad space is counted on every tick, whether or not an ad is available to consume.
     */
    private fun onAutoReloadTimerFired() {
        if (isLoggable(VERBOSE)) {
            v(this, "Placement $placementName auto-reload time passed. Consume banner if available.")
        }
        bannerCache?.bannerPlacement?.countAdSpace()
        consumeFromCache()
        validateAutoReloadState()
    }

    /**
     * On success, the banner goes to presentAd and the success listener. On an empty cache, the
     * no-ad listener fires and isAwaitingAd is set, so bannerAdLoaded will consume the next ad as
     * soon as it arrives.
     */
    private fun consumeFromCache() {
        val bannerPlacement = bannerCache?.bannerPlacement
        if (bannerPlacement !is Placement) {
            if (isLoggable(ERROR)) {
                e(this, "Banner cache for placement $placementName has no placement")
            }
            return
        }

        val loadedBanner = bannerCache?.consume(false, true)
        if (loadedBanner != null) {
            if (isLoggable(VERBOSE)) {
                v(this, "Consumed banner ad for placement $placementName")
            }
            isAwaitingAd = false
            presentAd(loadedBanner)
            notifyListenerWithSuccessfulLoad(bannerPlacement, loadedBanner)
        } else {
            if (isLoggable(VERBOSE)) {
                v(this, "Trying to consume a banner for placement $placementName ad but the cache is empty")
            }
            notifyListenerWithFailedLoad()
            isAwaitingAd = true
        }
    }

    /**
     * Raises too-short intervals to the minimum. For example, 5000 becomes 10000, while 10000 and
     * 45000 are returned unchanged.
     */
    private fun validateRefreshInterval(interval: Long): Long {
        if (interval < AUTORELOAD_INTERVAL_MIN) {
            if (isLoggable(WARN)) {
                w(this, "Set reload interval $interval is too low. Min allowed interval: 10s will be used instead.")
            }
            return AUTORELOAD_INTERVAL_MIN
        }
        return interval
    }

    /**
     * Rearms the timer only while AUTORELOADING. Any other state, including AUTORELOADING_PAUSED,
     * is forced to IDLE, which also pauses the cache.
     */
    private fun validateAutoReloadState() {
        if (loadingState != AUTORELOADING) {
            setLoadingState(IDLE)
            return
        }
        prepareAutoReloadConsumeTimer(autoReloadIntervals)
    }

    /**
     * Runs only once per cache. The multi-size handler is chosen only for
     * BannerSize.MultipleSizes. If createBannerCacheForAutoLoad returns null, every following safe
     * call is skipped and bannerCache stays null. Listeners and the placement config are set
     * before configs are distributed and configsFinishedDownloading is signalled.
     */
    private fun prepareBannerCache() {
        if (bannerCache != null) {
            if (isLoggable(VERBOSE)) {
                v(this, "Will reuse the current banner cache for placement $placementName")
            }
            return
        }
        if (isLoggable(VERBOSE)) {
            v(this, "Creating new banner cache for placement $placementName")
        }
        val configsHandler =
            if (size == BannerSize.MultipleSizes) {
                AutoLoadMultiSizeConfigsHandler()
            } else {
                AutoLoadConfigsHandler()
            }

        bannerCache = PlacementBuilder.createBannerCacheForAutoLoad(
            prepareBannerCacheConfiguration(),
            InfeedPlacementData(configsHandler, size, true),
            false
        )?.also {
            it.setCollapsibleBannerOptions(collapsibleBannerOptions)
        }
        bannerCache?.setStatisticsListener(this)
        bannerCache?.setImpressionListener(this)
        bannerCache?.bannerPlacement?.setListener(this)
        bannerCache?.applyPlacementConfig(selectedConfig)
        config?.let {
            bannerCache?.distributeAdConfigsWithSize(it)
        }
        bannerCache?.configsFinishedDownloading()
    }

    /**
     * The delegate is this object, which is how firstBannerLoaded, configsFinishedDownloading and
     * onConfigDownloaded reach it. No extra ad is cached at start.
     */
    private fun prepareBannerCacheConfiguration(): BannerCacheConfiguration {
        val bannerCacheConfiguration = BannerCacheConfiguration(placementName, 1)
        bannerCacheConfiguration.setShouldCacheAdditionalAdAtStart(false)
        bannerCacheConfiguration.setDelegate(this)
        bannerCacheConfiguration.setRequestConfiguration(prepareBannerRequest())
        bannerCacheConfiguration.setRetryInterval(bannerCacheRetryInterval)
        return bannerCacheConfiguration
    }

    /**
     * Uses this object as the request delegate, so shouldUseTargeting decides targeting and always
     * allows it. Only the placement's own size is requested.
     */
    private fun prepareBannerRequest(): BannerRequest {
        val request = BannerRequest(this)
        request.setTargetingInformation(targetingInfo)
        request.setContentTargetingUrl(contentTargetingUrl)
        request.setBannerSizes(setOf(size))
        return request
    }

    private fun notifyListenerWithFailedLoad() {
        if (isLoggable(VERBOSE)) {
            v(this, "Failed to load ad for placement $placementName")
        }
        if (isLoggable(DEBUG)) {
            d(this, "Calling no ad listener method: onNoAd($this)")
        }
        noAdListener?.onNoAd(this)
    }

    override fun isActivityResumed(): Boolean {
        return isActivityResumed
    }

    /**
     * Only AUTORELOADING_PAUSED leads back to AUTORELOADING, which consumes any cached ad and
     * restarts the timer. Every other state is set to IDLE.
     */
    override fun onResume(activity: Activity) {
        setActivityResumed(true)
        if (loadingState != AUTORELOADING_PAUSED) {
            setLoadingState(IDLE)
            return
        }
        setLoadingState(AUTORELOADING)
    }

    /**
     * The cache is paused here explicitly because the AUTORELOADING_PAUSED transition does not
     * pause it. An active autoreload is remembered as paused, and any other state becomes IDLE.
     */
    override fun onPause() {
        setActivityResumed(false)
        bannerCache?.onPause()
        setLoadingState(
            if (loadingState == AUTORELOADING) {
                AUTORELOADING_PAUSED
            } else {
                IDLE
            }
        )
    }

    /**
     * Consumes whether or not isAwaitingAd is set, so the first cached banner is shown
     * immediately.
     */
    override fun firstBannerLoaded() {
        didNotifyWithFirstLoad = true
        consumeFromCache()
    }

    override fun configsFinishedDownloading() {
        bannerCache?.configsFinishedDownloading()
    }

    /**
     * Stored in config as well, so a cache created later receives the same configs.
     */
    override fun distributeAdConfigsWithSize(config: Config) {
        this.config = config
        bannerCache?.distributeAdConfigsWithSize(config)
    }

    override fun onPauseForAd(placement: Placement) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling ad display listener method: onPauseForAd($this)")
        }
        displayListener?.onPauseForAd(this)
    }

    override fun onResumeAfterAd(placement: Placement) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling ad display listener method: onResumeAfterAd($this)")
        }
        displayListener?.onResumeAfterAd(this)
    }

    /**
     * Uses the cache placement's name when there is one, falling back to placementName before the
     * cache exists or after destroy.
     */
    override fun getName(): String {
        return bannerCache?.bannerPlacement?.name ?: placementName
    }

    /**
     * Only a positive refreshTime replaces the interval, clamped the same way. For example, 8000
     * becomes 10000. The new interval applies the next time the timer is armed.
     */
    override fun onConfigDownloaded(configs: MutableList<PlacementConfig>?) {
        selectedConfig = PlacementConfigPicker.selectPlacementConfig(configs, placementName)
        selectedConfig?.run {
            if (refreshTime > 0) {
                if (isLoggable(VERBOSE)) {
                    v(this@AutoLoadBanner, "Placement config refresh time for $placementName: $refreshTime")
                }
                autoReloadIntervals = validateRefreshInterval(refreshTime)
            }
        }
        bannerCache?.applyPlacementConfig(selectedConfig)
    }

    override fun shouldUseTargeting(request: BannerRequest, network: AdNetwork?): Boolean {
        return true
    }

    /**
     * Open so subclasses can react to lifecycle changes. Overrides that skip this call leave
     * isActivityResumed unchanged.
     */
    open fun setActivityResumed(activityResumed: Boolean) {
        isActivityResumed = activityResumed
    }

    /**
     * This and the following counted* methods replace the reporting placement with this object
     * before forwarding to statisticsListener.
     */
    override fun countedImpression(placement: Placement, network: AdNetwork) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling statistics listener method: countedImpression($this, $network)")
        }
        statisticsListener?.countedImpression(this, network)
    }

    override fun countedNimpression(placement: Placement, network: AdNetwork) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling statistics listeneer method: countedNimpression($this, $network)")
        }
        statisticsListener?.countedNimpression(this, network)
    }

    override fun countedRequest(placement: Placement, network: AdNetwork) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling statistics listener method: countedRequest($this, $network)")
        }
        statisticsListener?.countedRequest(this, network)
    }

    override fun countedResponse(placement: Placement, network: AdNetwork) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling statistics listener method: countedResponse($this, $network)")
        }
        statisticsListener?.countedResponse(this, network)
    }

    override fun countedClick(placement: Placement, network: AdNetwork) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling statistics listener method: countedClick($this, $network)")
        }
        statisticsListener?.countedClick(this, network)
    }

    override fun countedVimpression(placement: Placement, network: AdNetwork) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling statistics listener method: countedVimpression($this, $network)")
        }
        statisticsListener?.countedVimpression(this, network)
    }

    override fun countedDirectDealImpression(placement: Placement, network: AdNetwork) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling statistics listener method: countedDirectDealImpression($this, $network)")
        }
        statisticsListener?.countedDirectDealImpression(this, network)
    }

    override fun countedAdSpace(placement: Placement) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling statistics listener method: countedAdSpace($this)")
        }
        statisticsListener?.countedAdSpace(this)
    }

    override fun countedMediationCycle(placement: Placement) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling statistics listener method: countedMediationCycle($this)")
        }
        statisticsListener?.countedMediationCycle(this)
    }

    /**
     * When nobody is waiting, the ad stays in the cache and is consumed on the next timer tick.
     */
    override fun bannerAdLoaded() {
        didNotifyWithFirstLoad = true
        if (isAwaitingAd) {
            consumeFromCache()
        }
    }

    /**
     * Reports a no-ad only if nothing has loaded or failed before. Later failures are silent, and
     * a missing cache placement skips the report without setting the flag.
     */
    override fun bannerAdFailedToLoad() {
        if (!didNotifyWithFirstLoad) {
            val bannerPlacement = bannerCache?.bannerPlacement
            if (bannerPlacement !is Placement) {
                if (isLoggable(ERROR)) {
                    e(this, "Banner cache for $placementName has no placement")
                }
                return
            }
            didNotifyWithFirstLoad = true
            notifyListenerWithFailedLoad()
        }
    }

    /**
     * Called for every consumed banner before notifyListenerWithSuccessfulLoad.
     */
    internal abstract fun presentAd(bannerView: BannerPlacementLayout)

    internal abstract fun notifyListenerWithSuccessfulLoad(
        placement: Placement,
        adView: BannerPlacementLayout
    )

    /**
     * Forwards impressions with this placement as the source.
     */
    override fun didCountImpression(placement: Placement, impression: AATKitImpression) {
        if (isLoggable(DEBUG)) {
            d(this, "Calling impression listener method: didCountImpression($this, $impression)")
        }
        impressionListener?.didCountImpression(this, impression)
    }

    /**
     * Assigns IDLE directly, so no transition runs. A later startAutoReload rebuilds the cache
     * through prepareBannerCache.
     */
    override fun destroy() {
        autoReloadTimer?.destroy()
        autoReloadTimer = null
        bannerCache?.destroy()
        bannerCache = null
        loadingState = IDLE
    }

    companion object {
        /**
         * 10 seconds in milliseconds, the floor that validateRefreshInterval applies to every
         * interval.
         */
        private const val AUTORELOAD_INTERVAL_MIN = 10L * 1000
    }
}
