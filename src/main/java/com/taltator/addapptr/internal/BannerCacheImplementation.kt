/*
 * Keeps a queue of preloaded banners for one placement, so a caller can take a ready banner at
 * once. The constructor creates an infeed banner placement with manual ad-space counting and, when
 * an activity comes back with it, calls onResume, which starts the first fill. consume() counts an
 * ad space, polls the queue and calls fillCache(). fillCache() tops up loaded plus in-flight plus
 * posted reloads to the configured size, handing each request a CacheRequestCompletionListener.
 * Frequency caps, a paused activity and destruction stop loading, and size changes of the queue
 * drive the empty/non-empty callbacks posted on the handler.
 */
package com.taltator.addapptr.internal

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.BannerCache
import com.taltator.addapptr.BannerCacheConfiguration
import com.taltator.addapptr.BannerConfiguration
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerRequestCompletionListener
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.ImpressionListener
import com.taltator.addapptr.internal.config.Config
import com.taltator.addapptr.internal.config.PlacementConfig
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.ObservableQueue
import com.taltator.addapptr.internal.module.Timer

/**
 * The class registers itself as the listener of its own loadedBanners queue, so size changes of
 * that queue arrive in onListSizeChanged.
 */
internal class BannerCacheImplementation : BannerCache,
    InternalPlacement, ObservableQueue.Listener {

    /**
     * Null when placement creation failed; checkDestroyedOrFailedToInitialize then makes every
     * public entry point a no-op.
     */
    internal val bannerPlacement: InfeedBannerPlacementImplementation?
    internal val configuration: BannerCacheConfiguration
    internal val loadedBanners = ObservableQueue<BannerPlacementLayout>(this)
    /**
     * Wall-clock millis of the last consume that returned a banner; it starts at 0, so the first
     * consume is not held back by the minimum delay.
     */
    private var consumptionTimestamp: Long = 0
    override val name: String
    /**
     * The value is kept here and also pushed to the placement whenever one exists.
     */
    override var collapsibleBannerOptions: CollapsibleBannerOptions? = null
        set(collapsibleBannerOptions) {
            field = collapsibleBannerOptions
            if (bannerPlacement != null) {
                bannerPlacement.collapsibleBannerOptions = collapsibleBannerOptions
            }
        }
    /**
     * Null when the cache was built with shouldUseFC false, in which case every frequency-cap
     * check below passes.
     */
    private val frequencyCapHandler: FrequencyCappingHandler?
    internal var noFills: Int = 0

    // Reload runnables posted on the handler.
    private val bannerReloadRunnables: MutableList<Runnable> = ArrayList()

    // Timer used when frequency cap is reached, and we need to try to refill cache after
    // the period is over.
    private var fillCacheFCTimer: Timer? = null

    // Requests that are currently in progress.
    private val runningRequests: MutableList<BannerRequest> = ArrayList()

    /**
     * Bound to the constructing thread's looper, or the main looper if that thread has none;
     * delegate callbacks are posted here and reload runnables are removed from it.
     */
    private val handler: Handler
    /**
     * Seconds from the configuration turned into milliseconds, e.g. 10 becomes 10000.
     */
    private val retryInterval: Int

    override var cacheStatusDelegate: BannerCache.CacheStatusDelegate? = null
    private var shouldNotifyDelegate: Boolean = true

    private var destroyed: Boolean = false

    constructor(cacheConfiguration: BannerCacheConfiguration, infeedPlacementData: InfeedPlacementData = InfeedPlacementData(
        InfeedConfigsHandler(), BannerSize.MultipleSizes, false), shouldUseFC: Boolean = true) {
        // A new configuration instance is built from the caller's, so destroy() nulling delegate
        // and requestConfiguration changes this instance only.
        configuration = BannerCacheConfiguration(cacheConfiguration)
        this.handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        this.retryInterval = cacheConfiguration.retryInterval * 1000
        this.name = cacheConfiguration.placementName
        frequencyCapHandler = if (shouldUseFC) FrequencyCappingHandler(cacheConfiguration.placementName) else null

        // For cache purposes we need manual adspace counting: the cache counts ad spaces itself when banners are consumed.
        val bannerConfiguration = BannerConfiguration()
        bannerConfiguration.setManualAdSpaceCounting(true)

        // The result pairs the created placement with an activity, or is null when nothing could
        // be created.
        val creationResults = AATKit.createBannerPlacementForCache(cacheConfiguration.placementName,
            bannerConfiguration, this, infeedPlacementData)
        if (creationResults == null) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Failed to create banner placement with name:" + cacheConfiguration.placementName + " for banner cache:" + this + ", cache will not work.")
            }
            bannerPlacement = null
            // The early return leaves bannerPlacement null, which
            // checkDestroyedOrFailedToInitialize later reports as a failed cache.
            return
        }
        bannerPlacement = creationResults.first
        if (bannerPlacement == null) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Failed to create banner placement with name:" + cacheConfiguration.placementName + " for banner cache:" + this + ", cache will not work.")
            }
        } else {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Created banner cache:" + this + " with placement name:" + cacheConfiguration.placementName)
            }
        }
        // A returned activity means the app is already running, so the cache resumes right away,
        // which resets noFills and starts filling.
        val creationActivity = creationResults.second
        if (creationActivity != null) {
            onResume(creationActivity)
        }
    }

    @Synchronized
    override fun consume(): BannerPlacementLayout? {
        return consume(false)
    }

    @Synchronized
    override fun consume(force: Boolean): BannerPlacementLayout? {
        return consume(
            shouldCountAdSpace = true,
            force = force
        )
    }


    /**
     * The steps run in a fixed order: the destroyed check, the impression cap, the minimum delay
     * (skipped when forced), ad-space counting, the poll, then a refill. For example, with a 5000
     * ms minimum delay, a last consume at t=10000 and now t=12000, the 2000 ms gap returns null
     * unless force is set. Rejections by the cap or the delay return before fillCache runs.
     */
    internal fun consume(shouldCountAdSpace: Boolean, force: Boolean): BannerPlacementLayout? {
        if (checkDestroyedOrFailedToInitialize("consume")) {
            return null
        }
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Called consume method with param force=$force")
        }
        if (frequencyCapHandler != null && frequencyCapHandler.isImpressionFrequencyCapReached()) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Frequency cap reached, consume method returning null")
            }
            return null
        }
        val now = System.currentTimeMillis()

        if (now - consumptionTimestamp < configuration.getMinDelayMillis() && !force) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Minimum delay between \"consume\" calls not reached, returning null")
            }
            return null
        }

        // The ad space is counted before polling, so it is counted even when the queue turns out
        // to be empty.
        if (shouldCountAdSpace) {
            // Check here again, if freq cap for adspace was just reached it won't be counted
            if (frequencyCapHandler == null || !frequencyCapHandler.isAdspaceFrequencyCapReached()) {
                bannerPlacement?.countAdSpace()
                frequencyCapHandler?.onNewAdspaceDuringSession()
                frequencyCapHandler?.onNewAdspace()
            }
        }
        val result = loadedBanners.poll()
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Consuming banner from cache:$this, returning:$result")
        }
        if (result != null) {
            // The banner is leaving the cache, so its expiration listener is removed.
            result.setExpirationListener(null)
            consumptionTimestamp = now
            frequencyCapHandler?.handleAdShown()
        }

        // The refill runs whether or not a banner was returned, so the slot just emptied gets
        // requested again.
        fillCache()
        return result
    }

    /**
     * Teardown order: unregister through PlacementBuilder, cancel in-flight requests and posted
     * reloads, destroy queued banners, drop the delegate and request configuration, and mark the
     * cache destroyed. Any later call only logs a warning.
     */
    override fun destroy() {
        if (checkDestroyedOrFailedToInitialize("destroy")) {
            return
        }
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Destroying cache:$this")
        }
        PlacementBuilder.destroyBannerCache(this)
        cancelRunningRequests()
        clearCache()
        configuration.delegate = null
        configuration.requestConfiguration = null
        destroyed = true
    }

    /**
     * With shouldRefresh, queued banners and pending requests are discarded first, so the
     * following fillCache sees zero of each and requests a full set under the new configuration.
     */
    override fun updateRequestConfiguration(requestConfiguration: BannerRequest?, shouldRefresh: Boolean) {
        if (checkDestroyedOrFailedToInitialize("updateRequestConfiguration")) {
            return
        }
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Updating request configuration with configuration:$requestConfiguration, shouldRefresh:$shouldRefresh for cache:$this")
        }
        configuration.requestConfiguration = requestConfiguration
        if (shouldRefresh) {
            shouldNotifyDelegate = true
            clearCache()
            cancelRunningRequests()
            fillCache()
        }
    }

    @Synchronized
    private fun cancelRunningRequests() {
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Canceling running requests")
        }
        // The loop walks a copy, and the shared list is emptied first, so anything that touches
        // runningRequests while a cancel runs cannot disturb the iteration.
        val runningRequests = ArrayList(this.runningRequests)
        this.runningRequests.clear()
        for (request in runningRequests) {
            bannerPlacement?.cancel(request)
        }
        // Posted reloads are removed from the handler, and the list is cleared so fillCache stops
        // counting them as pending.
        for (runnable in bannerReloadRunnables) {
            handler.removeCallbacks(runnable)
        }
        bannerReloadRunnables.clear()
    }

    /**
     * Returns true when the placement is missing (logged as an error) or when the cache is
     * destroyed (logged as a warning).
     */
    private fun checkDestroyedOrFailedToInitialize(methodName: String): Boolean {
        if (bannerPlacement == null) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Cannot execute method $methodName, BannerCache was not created properly.")
            }
            return true
        }
        if (destroyed) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(this, "Cannot execute method $methodName, BannerCache is already destroyed!")
            }
        }
        return destroyed
    }

    private fun clearCache() {
        synchronized(this) {
            // Each queued banner is destroyed before the queue is emptied.
            for (banner in loadedBanners) {
                banner.destroy()
            }
            loadedBanners.clear()
        }
    }

    private fun createRequestCompletionListener(request: BannerRequest): BannerRequestCompletionListener {
        return CacheRequestCompletionListener(this, request)
    }


    @Synchronized
    internal fun fillCache() {
        // When the cap blocks loading, a timer is scheduled to retry. A paused activity, checked
        // below, returns with no timer.
        if (frequencyCapHandler != null && !frequencyCapHandler.canLoadAdsForCache()) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Frequency cap reached, ads will not be loaded")
            }
            prepareFrequencyCapTimer()
            return
        }
        if (bannerPlacement != null && !bannerPlacement.isActivityResumed) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Cannot fill cache, activity is paused")
            }
            return
        }
        // Counts pending reloads and running requests as if already filled, e.g. size 3 with 1
        // loaded, 1 running and 0 reloads gives 1 request. The extra start-up ad is added once:
        // with size 2 and an empty cache the first fill asks for 3, after which the flag is
        // cleared. The flag stays set until a fill actually needs ads.
        var numAdsToRequest: Int = configuration.getSize() - loadedBanners.size() - runningRequests.size - bannerReloadRunnables.size
        if (numAdsToRequest > 0) {
            if (configuration.shouldCacheAdditionalAdAtStart()) {
                numAdsToRequest++
            }
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Banner cache $this will request:$numAdsToRequest banners.")
            }
            configuration.setShouldCacheAdditionalAdAtStart(false)
            for (i in 0 until numAdsToRequest) {
                requestAd()
            }
        }
    }

    @Synchronized
    internal fun handleAdExpired(banner: BannerPlacementLayout) {
        // An expired banner leaves the queue and is destroyed. Its replacement goes straight to
        // requestAd, so fillCache's frequency-cap check is not applied here.
        if (destroyed) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Ad expiration ignored, banner cache has been destroyed")
            }
            return
        }
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Ad has expired ad will be removed from cache")
        }
        loadedBanners.remove(banner)
        banner.destroy()
        if (bannerPlacement != null && bannerPlacement.isActivityResumed) {
            requestAd()
        }
    }

    private fun prepareFrequencyCapTimer() {
        frequencyCapHandler?.frequencyCapEndsAfter()?.let { timeout ->
            // Try filling the cache one minute before the frequency cap period ends
            val delayForTimer = timeout - 60000
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Will try filling the cache after " + delayForTimer / 1000 + "s")
            }
            fillCacheFCTimer = Timer(delayForTimer, { fillCache() }, false, false)
            fillCacheFCTimer?.start()
        }
    }

    @Synchronized
    internal fun requestAd() {
        if (bannerPlacement != null && !bannerPlacement.isActivityResumed) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Cannot request ad, activity is paused")
            }
            return
        }

        if (destroyed) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Cannot request ad, cache is destroyed")
            }
            return
        }
        // Once failures reach the cache size, at most one request or reload stays pending at a
        // time. For example, with size 3, noFills 3 and one reload posted, the call is skipped.
        // With nothing pending, one request still goes out.
        if (noFills >= configuration.getSize() && runningRequests.size + bannerReloadRunnables.size >= 1) {
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Ad will not be requested due to number of failed requests:$noFills and reload request already being posted (Running requests: ${runningRequests.size}, reload runnables posted: ${bannerReloadRunnables.size}).")
            }
            return
        }
        val requestConfiguration = configuration.requestConfiguration
        // Delegate, sizes, targeting and content URL are copied from the current request
        // configuration, or left null when none is set.
        val request = BannerRequest(requestConfiguration?.delegate)
        request.setBannerSizes(requestConfiguration?.bannerSizes)
        request.targetingInformation = requestConfiguration?.targetingInformation
        request.contentTargetingUrl = requestConfiguration?.contentTargetingUrl
        // The request is recorded before it is issued, so fillCache counts it as in flight from
        // this point on.
        runningRequests.add(request)
        bannerPlacement?.requestAd(request, createRequestCompletionListener(request))
    }

    /**
     * The same placement config goes to both the frequency-cap handler and the placement.
     */
    fun applyPlacementConfig(config: PlacementConfig?) {
        frequencyCapHandler?.applyPlacementConfig(config)
        bannerPlacement?.applyPlacementConfig(config)
    }

    /**
     * Helper method to determine if banner cache is running.
     *
     * @return `true` if the cache is currently filling, `false` if it is idle.
     */
    internal fun isRunning(): Boolean {
        // Only pending work counts here; a full queue with nothing in flight reports false.
        return runningRequests.isNotEmpty() || bannerReloadRunnables.isNotEmpty()
    }

    override fun configsFinishedDownloading() {
        bannerPlacement?.configsFinishedDownloading()
    }

    override fun distributeAdConfigsWithSize(config: Config) {
        bannerPlacement?.distributeAdConfigsWithSize(config)
    }

    override val isActivityResumed: Boolean
        get() = bannerPlacement?.isActivityResumed ?: false

    /**
     * From the downloaded list, the config matching this cache's name is applied.
     */
    override fun onConfigDownloaded(placementConfigs: List<PlacementConfig>?) {
        applyPlacementConfig(PlacementConfigPicker.selectPlacementConfig(placementConfigs, name))
    }

    /**
     * Pausing cancels requests, posted reloads and the frequency-cap retry timer, but keeps
     * already loaded banners in the queue.
     */
    override fun onPause() {
        bannerPlacement?.onPause()
        frequencyCapHandler?.onPause()
        cancelRunningRequests()
        fillCacheFCTimer?.destroy()
        fillCacheFCTimer = null
    }

    /**
     * Only the transitions 0 to more and more to 0 notify the delegate, e.g. 1 to 2 stays silent.
     * Calls are posted to the handler rather than run inline under the cache's lock.
     */
    override fun onListSizeChanged(oldSize: Int, newSize: Int) {
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Cache size changed, old size: $oldSize, new size: $newSize")
        }
        cacheStatusDelegate?.let {
            if (oldSize == 0 && newSize > 0) {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.v(this, "Cache is no longer empty")
                }
                handler.post { it.cacheIsNoLongerEmpty() }
            } else if (oldSize > 0 && newSize == 0) {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.v(this, "Cache became empty")
                }
                handler.post { it.cacheIsEmpty() }
            }
        }
    }

    /**
     * Resetting noFills lifts the failure throttle in requestAd before the refill.
     */
    override fun onResume(activity: Activity) {
        bannerPlacement?.onResume(activity)
        frequencyCapHandler?.onResume()
        noFills = 0
        fillCache()
    }

    override fun setStatisticsListener(statisticsListener: AATKit.StatisticsListener?) {
        if (checkDestroyedOrFailedToInitialize("setStatisicsListener")) {
            return
        }
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Setting statistics listener $statisticsListener for cache $this.")
        }
        bannerPlacement?.setStatisticsListener(statisticsListener)
    }

    override val statisticsListener: AATKit.StatisticsListener?
        get() = bannerPlacement?.statisticsListener

    override fun setImpressionListener(impressionListener: ImpressionListener?) {
        if (checkDestroyedOrFailedToInitialize("setImpressionListener")) {
            return
        }
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(this, "Setting impression listener $impressionListener for cache $this")
        }
        bannerPlacement?.setImpressionListener(impressionListener)
    }

    override val impressionListener: ImpressionListener?
        get() = bannerPlacement?.impressionListener

    /**
     * Only the configuration is printed, and this string appears in most log messages of the
     * class.
     */
    override fun toString(): String {
        return "BannerCache{" +
                "configuration=" + configuration +
                '}'
    }
}
