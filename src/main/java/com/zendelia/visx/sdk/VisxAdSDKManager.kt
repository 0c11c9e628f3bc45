/*
 * Runs one ad placement from request to teardown: it resolves a user ID, reads remote
 * configuration, builds the web view and JavaScript bridge that render the creative, posts the
 * server request, and applies placement effects such as sticky, understitial and fullscreen. With
 * a stored shared user ID and no Play Services, requestAd calls setupAdUnit directly; the other ID
 * paths hand the manager to the ID tasks instead. setupAdUnit creates a fresh bridge and web view
 * and calls scheduleRequest, which posts a ServerRequestTask on the main looper; renderAd then
 * loads the returned markup through setupAdView. The mutable fields (dp sizes, effect flags, auid,
 * context) are passed as `this` to many helper objects, and the companion maps are shared by every
 * instance. stop() undoes the work: it cancels posted work, releases observers and handlers, and
 * destroys the views on the UI thread.
 */
package com.zendelia.visx.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.iab.omid.library.yoc.adsession.a_2
import com.zendelia.visx.sdk.adview.VisxAppCompatScrollView
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainerCallbackImpl
import com.zendelia.visx.sdk.adview.container.VisxContainerWrapperView
import com.zendelia.visx.sdk.adview.effect.DynamicViewHandler
import com.zendelia.visx.sdk.adview.effect.ManualUnderstitialHandler
import com.zendelia.visx.sdk.adview.effect.ManualUnderstitialHandlerCrossPlatform
import com.zendelia.visx.sdk.adview.effect.StickyHandler
import com.zendelia.visx.sdk.adview.effect.UnderstitialHandler
import com.zendelia.visx.sdk.adview.modal.VisxInterstitialActivity
import com.zendelia.visx.sdk.adview.tracker.ActionTracker
import com.zendelia.visx.sdk.adview.tracker.InternalActionTrackerImpl
import com.zendelia.visx.sdk.adview.tracker.VisxError
import com.zendelia.visx.sdk.adview.viewability.ExposureChangeListener
import com.zendelia.visx.sdk.adview.webview.CustomWebChromeClient
import com.zendelia.visx.sdk.adview.webview.CustomWebViewClient
import com.zendelia.visx.sdk.adview.webview.VisxAdView
import com.zendelia.visx.sdk.connection.BaseNetworkManager
import com.zendelia.visx.sdk.connection.ServerRequestTask
import com.zendelia.visx.sdk.header_bidding.HeaderBiddingHandler
import com.zendelia.visx.sdk.javascriptbridge.JavaScriptBridge
import com.zendelia.visx.sdk.javascriptbridge.VisxBridgeHandler
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.logger.VisxRemoteLogger
import com.zendelia.visx.sdk.mediation.backfilling.BackfillingMediationHandler
import com.zendelia.visx.sdk.mraid.close.CloseEventRegion
import com.zendelia.visx.sdk.mraid.close.CloseHandler
import com.zendelia.visx.sdk.mraid.nativefeature.NativeFeatureUtil
import com.zendelia.visx.sdk.mraid.orientation.OrientationPropertyHandler
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler
import com.zendelia.visx.sdk.remote_config.validator.ConfigValidatorUtil
import com.zendelia.visx.sdk.util.Convert
import com.zendelia.visx.sdk.util.ExpirationTimeoutUtil
import com.zendelia.visx.sdk.util.JSONEnv
import com.zendelia.visx.sdk.util.UUIDType5
import com.zendelia.visx.sdk.util.ad.PlacementType
import com.zendelia.visx.sdk.util.ad.Platform
import com.zendelia.visx.sdk.util.display.DisplayUtil
import com.zendelia.visx.sdk.util.display.SizeManager
import com.zendelia.visx.sdk.util.id.AdvertisingIDTask
import com.zendelia.visx.sdk.util.id.AppSetIDTask
import com.zendelia.visx.sdk.util.id.FirstPartyID
import com.zendelia.visx.sdk.util.media.AudioFocusHandler
import com.zendelia.visx.sdk.util.media.MediaVolumeHelper
import com.zendelia.visx.sdk.util.omsdk.OMSDKUtil
import com.zendelia.visx.sdk.util.targeting.Request
import com.zendelia.visx.sdk.util.targeting.VISXAdTargeting
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.UUID
import kotlin.math.ceil
import org.json.JSONException
import org.json.JSONObject

class VisxAdSDKManager : VisxAdManager(), ExposureChangeListener {

    /**
     * These maps live in the companion object, so every manager in the process shares them, and
     * the keys are ad unit IDs. Two managers with the same auid therefore write to the same entry.
     */
    companion object {
        @JvmField
        val logTag: String = VisxAdSDKManager::class.java.simpleName

        @JvmField
        val interstitialContainers = HashMap<String, VisxAdViewContainer?>()

        /**
         * Static, so entries stay in the map after the manager that added them is stopped.
         */
        @JvmField
        val contextCache = HashMap<String, Context>()

        @JvmField
        val containerCache = HashMap<String, VisxAdViewContainer>()

        /**
         * Hands the stored container to VisxInterstitialActivity; each one is shown once.
         */
        @JvmStatic
        fun getInterstitialContainer(auid: String): VisxAdViewContainer? = interstitialContainers.remove(auid)
    }

    /**
     * Width stays MATCH_PARENT and only the height follows webViewHeight, which is kept in dp and
     * converted here. For example, 250 dp at density 2 gives 500 px. applyUnderstitial posts this
     * for the understitial-mini effect, and without a container it does nothing.
     */
    private fun resizeContainer() {
        val adContainer = adViewContainer ?: return

        val newHeight = DisplayUtil.dpToPx(webViewHeight, context)
        SizeManager.SetViewSize(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, newHeight)
    }

    /**
     * Despite its name, this sizes adView, not the container, to webViewWidth × webViewHeight
     * converted from dp to px. setupAdUnit posts it to the UI thread right after it seeds both
     * values from the screen size.
     */
    private fun updateContainerSize() {
        val newWidth = DisplayUtil.dpToPx(webViewWidth, context)
        val newHeight = DisplayUtil.dpToPx(webViewHeight, context)
        SizeManager.SetViewSize(adView, newWidth, newHeight)
    }

    // Runs on the UI thread; does nothing without a wrapper view.
    private fun applyBrandMarkup(brandMarkupHTML: String) {
        containerWrapper?.displayBrandingMarkup(brandMarkupHTML)
    }

    /**
     * Must run on the UI thread; destroyAdViews posts it there. The bridge is torn down first,
     * then the container is emptied and hidden. Then the web view is unhooked from exposure
     * events, given a blank page, destroyed and nulled. Last, the wrapper's label web views are
     * destroyed. Because adView and containerWrapper are set to null, a second call skips those
     * blocks. adViewContainer itself is kept.
     */
    private fun destroyViews() {
        javaScriptBridge.destroy()

        adViewContainer?.run {
            removeAllViews()

            visibility = View.GONE
        }

        adView?.run {
            managerRef.get()?.let {
                // This undoes the addListener that setupAdView makes for inline-to-sticky
                // placements. managerRef.get() can return null, and then nothing is removed.
                exposureChangeObservable.removeListener(it)
            }

            visibility = View.GONE

            // Loading a blank page replaces the creative's document before destroy() is called.
            loadUrl("about:blank")

            destroy()
            adView = null
        }

        containerWrapper?.run {
            advertisingLabelWebView?.destroy()
            brandMarkupWebView?.destroy()
            removeAllViews()
            visibility = View.GONE
            containerWrapper = null
        }
    }

    /**
     * Set again on every setupAdView, and it removes itself on the first touch, so the timer stop
     * is sent at most once per rendered ad. The JavaScript checks that stopDurationTimer exists
     * before calling it. Returning false leaves the event unconsumed, so the web view still
     * handles the touch.
     */
    private fun onTouchDone(v: View, event: MotionEvent): Boolean {
        adView?.setOnTouchListener(null)
        adView?.runJavascript("if (non_mraid.stopDurationTimer) { non_mraid.stopDurationTimer(); }")
        return false
    }

    /**
     * The order is: clear the focused element type, tell the bridge to close, then notify the
     * listeners. closeModal notifies only when the container has a modal callback.
     */
    private fun onCloseClicked(view: View) {
        adView?.setFocusedElementType("")
        javaScriptBridge.close()
        closeModal()
    }

    /* Advertising Label override */
    private fun setAdLabelOnView(adLabelHTML: String) {
        containerWrapper?.displayAdvertisingLabel(adLabelHTML)
    }

    override fun getAuid(): String = auid

    override fun getVisxAdViewContainer(): VisxAdViewContainer? = this.adViewContainer

    /**
     * Set by stop(). After that, setupCloseButton no longer creates a new close region.
     */
    var isStopped = false

    @JvmField
    var auid: String = ""

    /**
     * showModalInterstitial checks this flag and reports NO_AD instead of opening the activity.
     */
    var adLoadFailed = false

    /*
    *	OM SDK
    */
    var omSession: a_2? = null

    /**
     * Creates the session only once. requestAd and stop call its b() and then a() and clear the
     * field, so a later call here starts a new session.
     */
    fun startOMSDKSession() {
        if (omSession == null) omSession = a_2()
    }

    /**
     * Tells the creative about volume changes of the device while the ad is shown.
     */
    fun registerMediaVolumeObserver() {
        // Registers only once. stop() unregisters the observer and sets it to null, so calling
        // this again after that registers a new one. Each change sends the current device volume
        // into the creative through mraid.audioVolumeChange.
        if (volumeObserver == null) {
            volumeObserver = MediaVolumeHelper.registerObserver(context, object : MediaVolumeHelper.MediaChangeCallback {
                override fun onVolumeChange() {
                    adView?.runJavascript("mraid.audioVolumeChange(${MediaVolumeHelper.getDeviceVolume(context, this@VisxAdSDKManager)});")
                }
            })
        }
    }

    /**
     * Set to use the manager's scaleFactor and maxHeightRatio as the raw maximum size.
     */
    var useRawMaxSize = false

    var stickyHandler: StickyHandler? = null
    var anchorView: View? = null
    var containerWrapper: VisxContainerWrapperView? = null
    var actualEffect = ""

    var publisherWidth = 0
    var publisherHeight = 0
    /**
     * All four sizes are in dp and are converted with DisplayUtil.dpToPx whenever a view is sized.
     * setupAdUnit seeds them from the screen size, scheduleRequest can replace the width with the
     * anchor's width on refresh, and setupAdView can reduce the height using scaleFactor and
     * maxHeightRatio.
     */
    var webViewWidth = 0
    var webViewHeight = 0
    var scaleFactor = 0
    var maxHeightRatio = 0
    var pendingHeight = 0
    var minHeight = 0

    /**
     * applyEffect sets this for "inlineToSticky", "understitialMiniToSticky" and "zoomToSticky".
     * It makes setupAdView register for exposure events and create a StickyHandler.
     */
    var isInlineToSticky = false

    /**
     * applyEffect("sticky") sets this, and each setupAdUnit clears it. Together with
     * isInlineToSticky, it decides whether onExposureChanged reaches the sticky handler.
     */
    var isStickyEffect = false

    /**
     * Must be an Activity. The activity getter, buildMraidInitScript, runOnUiThread,
     * scheduleRequest without an anchor, and showModalInterstitial all cast it, and any other
     * Context throws ClassCastException there.
     */
    lateinit var context: Context
    /**
     * setupAdUnit creates this handler or clears its pending messages. stop() clears it and sets
     * it to null.
     */
    var handler: Handler? = null
    var audioFocusHandler: AudioFocusHandler? = null

    var dynamicViewHandler: DynamicViewHandler? = null

    /**
     * The handler is created once and then reused. stopDynamicUI and stop only detach it and do
     * not set it to null, so a later call reattaches the same handler to the new view.
     */
    fun dynamicUI(view: View) {
        if (dynamicViewHandler == null) {
            dynamicViewHandler = DynamicViewHandler()
        }

        dynamicViewHandler?.dynamicUI(view, this)
    }

    var isUnderstitial = false

    var strictAdCellLayout = false

    /**
     * Together with isInterstitial, this gates brand markup and label overrides, the screen-size
     * seeding in setupAdUnit, the refresh relayout in scheduleRequest and isUniversalAd.
     */
    @JvmField
    var canRenderAd = true

    /**
     * Starts true, so the first scheduleRequest skips the relayout branch and only clears the
     * flag. Every later call with canRenderAd set runs the relayout.
     */
    var skipRefreshCheck = true

    var orientationHandler: OrientationPropertyHandler? = null

    var backfillingHandler: BackfillingMediationHandler? = null

    var adView: VisxAdView? = null

    var adViewContainer: VisxAdViewContainer? = null

    var closeEventRegion: CloseEventRegion? = null

    lateinit var actionTracker: ActionTracker

    /**
     * The size in pixels, computed in setupAdView from the final dp width and height.
     */
    var adSize: Size = Size(0, 0)
    var expandProperties: MraidProperties.ExpandProperties? = null

    /**
     * Publisher key/value pairs. sendAdRequest drops pairs with an empty key or value, URL-encodes
     * the keys, and lets these values override the built request parameters.
     */
    var targetingParams: HashMap<String, String> = HashMap()

    var placementType = PlacementType.INLINE
    var isMediationAdView = false

    /**
     * The cast is to a nullable type, so a null context gives null, but a context that is not an
     * Activity throws.
     */
    val activity: Activity?
        get() = context as Activity?

    override val adContainer: View
        get() = containerWrapper ?: View(context)

    /**
     * The first non-empty value wins, in the order advertising ID, first-party ID, fallback ID.
     * For example, with no advertising ID but a derived first-party UUID, the UUID is used.
     * buildMraidInitScript sends the result as ifa.
     */
    val preferredId: String
        get() = when {
            advertiserID.isNotEmpty() -> {
                advertiserID
            }
            firstPartyID.isNotEmpty() -> {
                firstPartyID
            }
            else -> {
                fallbackID
            }
        }

    val density: Float
        get() = context.resources.displayMetrics.density

    var remoteLogger: VisxRemoteLogger? = null

    /**
     * This same array object is passed to each UnderstitialHandler built in applyUnderstitial; it
     * is not copied.
     */
    val offsets: IntArray = IntArray(2)

    var crossPlatformUnderstitialHandler: ManualUnderstitialHandlerCrossPlatform? = null
    var manualUnderstitialHandler: ManualUnderstitialHandler? = null
    var platform: Platform = Platform.ANDROID_VIEW

    // adMarkup is the HTML markup of the Ad
    var adMarkup: String = ""

    /**
     * Starts at LOADING. buildMraidInitScript always sends LOADING to the creative, whatever this
     * field holds.
     */
    var mraidState: MraidProperties.State = MraidProperties.State.LOADING

    @Volatile
    var loadState: Int = 1
    var isInterstitial: Boolean = false
    /**
     * ARGB color passed to the interstitial activity under "color_key". The toInt() is needed
     * because the hex literal does not fit in Int and is typed as Long.
     */
    var interstitialColor: Int = 0xFFFFFFFF.toInt()
    var firstPartyID: String = ""
    var advertiserID: String = ""
    var fallbackID: String = ""
    var advertisingLabel: String = ""
    var isCustomLabel = false
    var adLabelOverridden = false
    var remoteConfigApplied: Boolean = false
    var isActive: Boolean = false
    var isReady: Boolean = false
    var isLimitAdTracking: Boolean = false
    var isDestroyed: Boolean = false
    /**
     * Bound to the main looper. It runs the ServerRequestTask, and stop() removes everything
     * queued on it.
     */
    val mainThreadHandler: Handler = Handler(Looper.getMainLooper())

    @Volatile
    var serverRequestTask: Runnable? = null
    var headerBiddingActive = false
    var headerBiddingHandler: HeaderBiddingHandler? = null
    /**
     * setupAdUnit replaces the bridge after destroying the old one. The new VisxAdView built right
     * after receives the new bridge.
     */
    var javaScriptBridge = JavaScriptBridge(this)

    var volumeObserver: MediaVolumeHelper.SettingsContentObserver? = null

    // remote or configured ad label
    var isAdLabelEnabled = false

    @JvmField
    var maxSizeHeight = -1

    val internalActionTracker = InternalActionTrackerImpl(this)
    val jsonEnv = JSONEnv()

    /**
     * stop() empties this map.
     */
    val viewMap = hashMapOf<String, Pair<View, String>>()

    /**
     * Only the first element matched by querySelector('video') is affected. A paused video is
     * played and then paused again; a playing one is simply paused. Without an adView nothing
     * runs.
     */
    override fun pause() {
        adView?.run {
            val jsString = "var vid = document.querySelector('video');if(vid) {if(vid.paused) {vid.play();} vid.pause();}"
            runJavascript(jsString)
        }
    }

    /**
     * Empty, so nothing here restarts a video that pause() stopped.
     */
    override fun resume() {
    }

    /**
     * Does nothing once isDestroyed is set. Otherwise it ends any session from the previous ad,
     * fills jsonEnv, and chooses how to get a user ID. With Play Services it runs the advertising
     * ID task. Without them it either runs the AppSet ID task or derives a first-party ID and goes
     * straight to setupAdUnit.
     */
    fun requestAd() {
        if (isDestroyed) {
            VISXLog.setLog("VisxAd unloaded, will not init new Ad call", VisxLogLevel.INFO)
            return
        }

        // Ending and clearing the previous session here means startOMSDKSession creates a new one
        // for the new ad.
        omSession?.run {

            b()
            a()

            omSession = null

            // logging the stop event
            VISXLog.setRemoteLog(
                LogType.CONSOLE_REMOTE_LOGGING,
                logTag,
                "OMSessionStopped",
                VisxLogLevel.DEBUG,
                "stopOMSDKSession",
                this@VisxAdSDKManager
            )
        }

        // Runs before any ID lookup, so the ID paths below write their user id into an environment
        // that is already filled.
        jsonEnv.populate(this)

        val available = GoogleApiAvailabilityLight.getInstance()
        val isGoogleServicesAvailable = available.isGooglePlayServicesAvailable(context)

        // The three catch blocks go from narrow to broad: RuntimeException, then other Exceptions,
        // then any Throwable, including Errors. Each reports the same AD_REQUEST_EXCEPTION failure
        // and a log entry; only the message prefix differs.
        if (isGoogleServicesAvailable == ConnectionResult.SUCCESS) {
            try {
                AdvertisingIDTask.fetchAdvertisingId(this)
            } catch (e: RuntimeException) {
                val message = "VIS.X AdRequest runtime exception: " + e.message
                actionTracker.onAdLoadingFailed(this, "VIS.X: Ad request has failed due to an exception. See stack trace for additional information.", VisxError.AD_REQUEST_EXCEPTION.code, true)
                VISXLog.setRemoteLog(LogType.CONSOLE, logTag, message, VisxLogLevel.WARNING, "VisxAdSDKManager.adRequestFailed()", this)
            } catch (e: java.lang.Exception) {
                val message = "VIS.X AdRequest exception: " + e.message
                actionTracker.onAdLoadingFailed(this, "VIS.X: Ad request has failed due to an exception. See stack trace for additional information.", VisxError.AD_REQUEST_EXCEPTION.code, true)
                VISXLog.setRemoteLog(LogType.CONSOLE, logTag, message, VisxLogLevel.WARNING, "VisxAdSDKManager.adRequestFailed()", this)
            } catch (e: Throwable) {
                val message = "VIS.X AdRequest error: " + e.message
                actionTracker.onAdLoadingFailed(this, "VIS.X: Ad request has failed due to an exception. See stack trace for additional information.", VisxError.AD_REQUEST_EXCEPTION.code, true)
                VISXLog.setRemoteLog(LogType.CONSOLE, logTag, message, VisxLogLevel.WARNING, "VisxAdSDKManager.adRequestFailed()", this)
            }
        } else {
            VISXLog.setLog("GooglePlayServices not available on the device.", VisxLogLevel.INFO)
            // A missing or empty stored shared user ID sends the request through the AppSet ID
            // task. A stored one is turned into a first-party ID below, and then setupAdUnit runs
            // in this same call.
            val sharedUserId = PreferenceManager.getDefaultSharedPreferences(context).getString("visxSharedUserId", "").orEmpty()

            if (sharedUserId.isEmpty()) {
                AppSetIDTask.fetchAppSetId(this)
            } else {
                val namespaceString = PreferenceManager.getDefaultSharedPreferences(context).getString("visxSharedNamespace", "").orEmpty()

                // Use the stored namespace only if it is a valid, non-nil UUID
                val namespace: UUID = if (namespaceString.isNotEmpty() && namespaceString != "00000000-0000-0000-0000-000000000000") {
                    // A string that fails the UUID pattern falls back to the default namespace, so
                    // UUID.fromString only ever receives a well-formed value.
                    if (UUIDType5.uuidPattern.matcher(namespaceString).matches()) {
                        UUID.fromString(namespaceString)
                    } else {
                        UUIDType5.defaultNamespace
                    }
                } else {
                    UUIDType5.defaultNamespace
                }

                val prefererenceSharedUserId = PreferenceManager.getDefaultSharedPreferences(context).getString("visxSharedUserId", "")
                val sharedUserIdString = prefererenceSharedUserId.orEmpty()

                // The derived ID comes from the chosen namespace and the stored shared user ID. It
                // replaces the USER id in jsonEnv before setupAdUnit reads the configuration.
                val tempFirstPartyID: UUID = UUIDType5.nameUuidFromNamespace(namespace, sharedUserIdString)
                firstPartyID = tempFirstPartyID.toString()
                jsonEnv.put(JSONEnv.Category.USER, "id", firstPartyID)

                if (firstPartyID.isEmpty())
                    VISXLog.setRemoteLog(LogType.CONSOLE_REMOTE_LOGGING, FirstPartyID.TAG, "First Party ID acquisition procedure fails - not using firstPartyID.", VisxLogLevel.WARNING, "setFirstPartyID", this)

                setupAdUnit()
            }
        }
    }

    /**
     * Does nothing unless the container has a modal callback. For an interstitial, both trackers
     * get onInterstitialClosed first. Then the public tracker gets onAdClosed, and last the modal
     * callback's onClosed runs.
     */
    fun closeModal() {
        if (adViewContainer?.modalViewCallback != null) {
            if (isInterstitial) {
                actionTracker.onInterstitialClosed()
                internalActionTracker.onInterstitialClosed()
            }

            actionTracker.onAdClosed()

            adViewContainer?.modalViewCallback?.onClosed()
        }
    }

    /**
     * Maps the many incoming effect names to one of four values: "sticky", "none",
     * "understitial-mini" or "fullscreen-overlay". Unknown names become "none". The flags set
     * along the way are never cleared here; for example, "zoomToSticky" sets isInlineToSticky and
     * isUnderstitial and gives "understitial-mini". The result is written to jsonEnv, sent to the
     * tracker, and pushed into the creative when both a container and an ad view exist.
     */
    fun applyEffect(effect: String) {
        actualEffect = when (effect) {
            // Sticky
            "sticky" -> {
                isStickyEffect = true

                "sticky"
            }
            // None/Sitebar
            "none", "sitebar" -> {
                "none"
            }
            // Understitial + Variants
            "understitial", "understitialMini", "understitial-mini", "zoom" -> {
                isUnderstitial = true

                "understitial-mini"
            }
            // Fullscreen
            "fullscreenOverlay", "fullscreen-overlay" -> {
                // Before remote config has been applied, a Boolean placement setting
                // "inline.enableInterstitial" decides isInterstitial, and the last matching entry
                // wins. If that leaves isInterstitial false, the effect becomes "none". If there
                // is no entry and isInterstitial was already true, the result is still
                // "fullscreen-overlay".
                if (!remoteConfigApplied) {
                    RemoteConfigHandler.instance?.getConfigurationsFor(auid, "placement")?.forEach {
                        if (it.type == "Boolean" && it.name == "inline.enableInterstitial") {
                            isInterstitial = ConfigValidatorUtil.parseBoolean(it.value)
                        }
                    }

                    if (!isInterstitial)
                        "none"
                    else
                        "fullscreen-overlay"
                }
                else
                    "fullscreen-overlay"
            }

            "inlineToSticky" -> {
                isInlineToSticky = true

                "none"
            }

            "understitialMiniToSticky", "zoomToSticky" -> {
                isInlineToSticky = true

                isUnderstitial = true
                "understitial-mini"
            }
            else -> {
                "none"
            }
        }

        jsonEnv.put(JSONEnv.Category.PLACEMENT, "actualEffect", actualEffect)

        internalActionTracker.onEffectChange(actualEffect)

        if (adViewContainer != null && adView != null) {
            val newEffect = actualEffect.ifEmpty {
                "none"
            }

            adView!!.runJavascript("mraid.initPlacementEffect('$newEffect');")
        }
    }

    /**
     * Builds one JavaScript string of MRAID setup calls in a fixed order, starting with the
     * MRAID_ENV object. As a side effect, expandProperties is set to the screen size in dp. The
     * context cast throws if context is not an Activity.
     */
    fun buildMraidInitScript(): String {
        val activity = context as Activity
        val screenWidth = DisplayUtil.getScreenWidth(activity)
        val screenHeight = DisplayUtil.getScreenHeight(activity)
        val screenSize = Size(screenWidth, screenHeight)
        val screenWidthInDPs: Int = DisplayUtil.convertToDp(screenSize.width, context)
        val screenHeightInDPs: Int = DisplayUtil.convertToDp(screenSize.height, context)

        val currentExpandProperties = MraidProperties.ExpandProperties(screenWidthInDPs, screenHeightInDPs, false)
        expandProperties = currentExpandProperties

        val adView = adView

        // Without an ad view every part is appended as "null"
        val initScript = StringBuilder()
            .append(adView?.let {
                "window.MRAID_ENV = {version: '3.0', sdk: 'VISX SDK', sdkVersion: '4.1.2', appId: 'com.zendelia.visx.sdk', ifa: '${preferredId}', limitAdTracking: ${isLimitAdTracking}};"
            })
            .append(adView?.let { "mraid.setState('${MraidProperties.State.LOADING}');" })
            .append(adView?.let { "non_mraid.setAbsSize('${screenSize.width}','${screenSize.height}');" })
            .append(adView?.let { "mraid.setDensity('${context.resources.displayMetrics.density}');" })
            .append(adView?.let {
                "mraid.setDefaultStickyProperties('${it.managerRef.get()?.stickyHandler?.stickyProperties()?.threshold}','${it.managerRef.get()?.stickyHandler?.stickyProperties()?.width}','${it.managerRef.get()?.stickyHandler?.stickyProperties()?.height}','${it.managerRef.get()?.stickyHandler?.stickyProperties()?.horizontal}','${it.managerRef.get()?.stickyHandler?.stickyProperties()?.vertical}');"
            })
            .append(adView?.let {
                val containerWidth = webViewWidth.toString()
                val containerHeight = webViewHeight.toString()

                val adContainerWidth = adViewContainer?.width.toString()
                val adContainerHeight = adViewContainer?.height.toString()

                // When both dp sizes are above 1, they fill both pairs of the call. Otherwise the
                // second pair uses the container's pixel width and height. For example, with
                // webViewWidth 0 and a container of 1080×600 the call is (0, h, 1080, 600). A null
                // container gives "null" in both places.
                if (Convert.parseIntOrZero(containerHeight) > 1 && Convert.parseIntOrZero(containerWidth) > 1) {
                    "mraid.initPlacementDimensions($containerWidth, $containerHeight, $containerWidth, $containerHeight);"
                } else {
                    "mraid.initPlacementDimensions($containerWidth, $containerHeight, $adContainerWidth, $adContainerHeight);"
                }
            })
            .append(adView?.let { "mraid.initPlacementEffect('${actualEffect.ifEmpty { "none" }}');" })
            .append(adView?.let {
                "internal.setPlacementType('${if (isInterstitial) "interstitial" else "inline"}');"
            })
            .append(adView?.let { "internal.setExpandProperties($screenWidthInDPs,$screenHeightInDPs, false);" })
            .append(adView?.let {
                "internal.setFeatureSupport(${JSONObject(NativeFeatureUtil.getSupportedFeatures(context))});"
            })
            .append(adView?.let { "mraid.setIsMediationAdView($isMediationAdView);" })
            .append(adView?.let { "mraid.setIsUniversalAd($isUniversalAd);" })
            .append(adView?.let {
                val orientation = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    "landscape"
                } else {
                    "portrait"
                }
                // The lock flag is "0" when the system auto-rotate setting is 1, and "1"
                // otherwise. A missing setting reads as 0, which gives "1".
                val isLock = if (Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) "0" else "1"
                "mraid.setCurrentAppOrientation('$orientation', '$isLock');"
            })
            .append(adView?.let {
                "mraid.setCanUseOnScrollEvent(${
                    when (anchorView) {
                        is ScrollView, is NestedScrollView, is RecyclerView, is VisxAppCompatScrollView -> {
                            true
                        }
                        else -> false
                    }
                });"
            })
            .toString()

        return initScript
    }

    override fun loadAd() {
        requestAd()
    }

    /**
     * Order matters here. The ad unit override is applied before the expTime lookup, so expTime is
     * read under the overridden auid, while logging and refreshTime use the original one. After
     * that it resets the handler and bridge, builds the web view, sizes it from the screen, and
     * schedules the request.
     */
    fun setupAdUnit() {
        RemoteConfigHandler.checkDeliveryParameters(auid)
        if (RemoteConfigHandler.instance != null) {
            val remoteLogging = RemoteConfigHandler.instance?.getConfigurationsFor(auid, "logging")
            remoteLogger = VisxRemoteLogger(remoteLogging)
        }
        isStickyEffect = false

        RemoteConfigHandler.instance?.getConfigurationsFor(auid, "config")
            ?.firstOrNull { it.name == "refreshTime" && it.type == "Number" }
            ?.let {
                // refreshTime is in seconds and integer division turns it into whole hours. For
                // example, 7200 gives 2, and 3599 gives 0. A value that cannot be parsed becomes
                // 0.
                RemoteConfigHandler.expirationHours = Convert.parseIntOrZero(it.value) / 3600
            }

        // If there are several "override.adUnitId" entries, the last one wins, and auid keeps that
        // value from then on, including in the companion maps.
        RemoteConfigHandler.instance?.getConfigurationsFor(auid, "delivery")?.forEach {
            if (it.name == "override.adUnitId" && it.type == "String") {
                auid = it.value
            }
        }

        RemoteConfigHandler.instance?.getConfigurationsFor(auid, "delivery")
            ?.firstOrNull { it.name == "expTime" && it.type == "Number" }
            ?.let {
                ExpirationTimeoutUtil.expirationTimeout = Convert.parseIntOrZero(it.value)
            }

        // On a repeated setup, messages still pending from the previous ad are dropped instead of
        // running against the new one.
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        } else {
            handler!!.removeCallbacksAndMessages(null)
        }

        // The old bridge is destroyed and its companion views hidden before the replacement is
        // created, so the new VisxAdView below receives the new bridge.
        javaScriptBridge.destroy()
        clearCompanion()
        javaScriptBridge = JavaScriptBridge(this)

        val adViewContext = context
        adView = VisxAdView(adViewContext, javaScriptBridge, this)

        // Remove views left in the wrapper by a previous ad
        containerWrapper?.run {
            if (getChildAt(0) != null &&
                getChildAt(0).id == 10001
            ) {
                removeViewAt(0)
            }
            if (getChildAt(1) != null &&
                getChildAt(1).id == 10002
            ) {
                removeViewAt(1)
            }
            if (getChildAt(childCount) != null &&
                getChildAt(childCount).id == 10002
            ) {
                removeViewAt(childCount)
            }
        }
        // This is a static WebView switch, so it applies to every web view in the process. It is
        // on only when the host app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        adView?.run {
            webViewClient = CustomWebViewClient(this@VisxAdSDKManager)
            webChromeClient = CustomWebChromeClient(this@VisxAdSDKManager)
            settings?.mediaPlaybackRequiresUserGesture = false
        }

        adViewContainer?.setCallback(VisxAdViewContainerCallbackImpl(this@VisxAdSDKManager))

        // Seeding is skipped only for an interstitial that cannot render; in every other case both
        // dp sizes start at the screen size.
        if (canRenderAd || !isInterstitial) {
            val screenSize = DisplayUtil.getScreenSize(this)
            webViewWidth = DisplayUtil.convertToDp(screenSize.width, context)
            webViewHeight = DisplayUtil.convertToDp(screenSize.height, context)
        }

        // Activity.runOnUiThread runs the sizing immediately when already on the UI thread, and
        // otherwise posts it.
        runOnUiThread(Runnable { updateContainerSize() })

        adViewContainer?.addCustomView(adView)

        VISXLog.setRemoteLog(LogType.CONSOLE_REMOTE_LOGGING, logTag, "AdViewAdded AdUnitID: " + auid + " AdvertiserID: " + advertiserID, VisxLogLevel.DEBUG, "init", this)

        // scheduleRequest returns at once when isActive is false. The orientation and audio focus
        // handlers below are still created in that case.
        scheduleRequest()

        orientationHandler = OrientationPropertyHandler(this)

        audioFocusHandler = AudioFocusHandler(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    @Throws(JSONException::class)
    fun setupAdView() {

        if (isInterstitial && orientationHandler != null) {
            orientationHandler!!.shouldRefresh = true
        }

        internalActionTracker.onAdLoadingStarted(this)

        adView?.run {
            // The view is taken out of the container here and added back below after its id and
            // touch listener are set.
            adViewContainer?.removeView(this)
        }

        if (adView != null) {
            adView!!.reload()
        } else {
            val context = context
            adView = VisxAdView(context, javaScriptBridge, this)
        }

        adView?.run {

            id = 50
            setOnTouchListener { v, event -> onTouchDone(v, event) }
        }

        adViewContainer?.addCustomView(adView)

        javaScriptBridge.deactivateAlertData()

        adView?.run {
            isClickable = true
        }

        // adMarkup itself is overwritten with the injected markup, not just a local copy.
        adMarkup = OMSDKUtil.injectOmsdkIntoCreative(this@VisxAdSDKManager, adMarkup)

        val finalMarkup = adMarkup
        // A separate WebView is created only to read the default user agent for the log line
        // below.
        val userAgent: String = WebView(context).settings.userAgentString
        adView?.run {
            // Loading with a base URL gives the markup an origin for resolving relative URLs. The
            // null history URL leaves it at its default.
            loadDataWithBaseURL(
                "https://sdk-host.example",
                finalMarkup,
                "text/html",
                "utf-8",
                null
            )
        }

        VISXLog.setRemoteLog(LogType.CONSOLE_REMOTE_LOGGING, logTag,
            "WebViewDidInit URL: https://sdk-host.example UserAgent: $userAgent", VisxLogLevel.DEBUG, "setupAdView", this)

        adView?.run {
            webViewClient = CustomWebViewClient(this@VisxAdSDKManager)
            webChromeClient = CustomWebChromeClient(this@VisxAdSDKManager)
        }

        setupCloseButton()

        /* Limit the height of the view by the scale factor and the max height ratio */
        if (webViewHeight > webViewWidth) {
            val constant = (webViewWidth / scaleFactor.toDouble())
            webViewHeight = ceil(constant * maxHeightRatio).toInt()
        }

        // Continuing that example at density 3, adSize becomes 1080×609 px, and the same pixel
        // values go into jsonEnv as calculatedSize.
        val width = DisplayUtil.dpToPx(webViewWidth, context)
        val height = DisplayUtil.dpToPx(webViewHeight, context)
        adSize = Size(width, height)

        jsonEnv.put(JSONEnv.Category.CREATIVE,"calculatedSize",
            JSONObject().apply {
                put("width" , DisplayUtil.dpToPx(webViewWidth, context).toDouble())
                put("height" , DisplayUtil.dpToPx(webViewHeight, context).toDouble())
            })

        adViewContainer?.visibility = View.VISIBLE
        adView?.visibility = View.VISIBLE
        containerWrapper?.visibility = View.VISIBLE
        SizeManager.SetViewSize(containerWrapper, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The external label is shown only when labels are enabled, no override has happened and
        // the label is non-empty. overrideAdLabel sets adLabelOverridden, so a label from the API
        // or creative takes precedence over this one.
        if (isAdLabelEnabled) {
            if (!adLabelOverridden) {
                val label = advertisingLabel
                containerWrapper?.run {
                    if (label.isNotEmpty()) {
                        displayAdvertisingLabel(label)
                    } else Log.w("VISX_SDK --->", "External Advertising Label is empty, will be ignored")
                }
            } else Log.w("VISX_SDK --->", "API or Creative is overriding Ad Label display")
        }

        // Registers the manager for exposure events through managerRef, and destroyViews removes
        // it again. A new StickyHandler is created on every setupAdView in this mode.
        if (isInlineToSticky) {
            adView?.run {
                managerRef.get()?.let {
                    exposureChangeObservable.addListener(it)
                }
            }

            stickyHandler = StickyHandler(this@VisxAdSDKManager)
        }

        VISXLog.setRemoteLog(LogType.CONSOLE_REMOTE_LOGGING, logTag, "AdViewInit AdUnitID: " + auid + " AdvertiserID: " + advertiserID, VisxLogLevel.DEBUG, "setupAdView", this)
    }

    /**
     * Does nothing while the placement is not active. On a refresh with canRenderAd, it first
     * resets the effect to "none" and measures the anchor, or the activity's root view when there
     * is no anchor. It takes the new width in dp, reapplies the understitial, cancels any manual
     * understitial timer and moves the ad view back to y = 0. It always replaces the pending
     * request and restarts the load state.
     */
    fun scheduleRequest() {
        if (!isActive) {
            return
        }
        if (canRenderAd && !skipRefreshCheck) {
            applyEffect("none")
            val activity = context
            var rect: Rect
            // Only the rectangle's width is used afterwards. For example, an anchor 1080 px wide
            // at density 3 gives a webViewWidth of about 360 dp.
            if (anchorView != null) {
                val location = IntArray(2)
                anchorView!!.getLocationOnScreen(location)
                rect = Rect()
                rect.set(
                    location[0],
                    location[1],
                    (location[0] + anchorView!!.width),
                    location[1] + anchorView!!.height
                )
            } else {
                val RootView: View = (activity as Activity).findViewById<View>(android.R.id.content).rootView
                val rootViewCoords = IntArray(2)
                RootView.getLocationOnScreen(rootViewCoords)

                rect = Rect()
                rect.set(
                    rootViewCoords[0],
                    rootViewCoords[1],
                    (rootViewCoords[0] + RootView.width),
                    (rootViewCoords[1] + RootView.height)
                )
            }
            var screenWidth: Int = rect.width()
            webViewWidth = DisplayUtil.convertToDp(screenWidth, context)
            UnderstitialHandler.applyUnderstitial(this)
            if (manualUnderstitialHandler != null) {
                if (manualUnderstitialHandler!!.timer != null) {
                    manualUnderstitialHandler!!.timer?.cancel()
                }
            }
            if (adView != null) {
                adView!!.y = (0).toFloat()
            }
        } else {
            skipRefreshCheck = false
        }

        //exclude any previous runnables to be executed (in case of refresh)
        mainThreadHandler.removeMessages(0)

        // if the task is already running, make sure we stop it.
        serverRequestTask?.run {
            mainThreadHandler.removeCallbacks(this)
        }

        // Posting instead of calling directly means the request runs on a later pass of the main
        // looper, after this method returns.
        serverRequestTask = ServerRequestTask(this)
        mainThreadHandler.post(serverRequestTask!!)

        loadState = 1
        // Called after the new request is posted; with no orientation handler this line does
        // nothing.
        orientationHandler?.refresh()
    }

    /**
     * Synchronized on the manager, the same lock stop() takes when it unregisters the volume
     * observer, so the two blocks never run at the same time. It builds the parameters from the
     * shared targeting instance, the ad unit ID and the publisher's pairs, in that order, and
     * sends them asynchronously.
     */
    @Synchronized
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun sendAdRequest() {
        // Encoding keys for url
        val map = HashMap<String, String>()
        // Pairs with an empty key or value are skipped. Only keys are encoded here, and URLEncoder
        // turns "page type" into "page+type". Java always supports UTF-8, so the catch branch that
        // keeps the raw key is only a fallback.
        for ((key, rawValue) in targetingParams) {
            if (key.isNullOrEmpty() || rawValue.isNullOrEmpty()) {
                continue
            }
            val encodedKey = try {
                URLEncoder.encode(key, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                key
            }
            map[encodedKey] = rawValue
        }

        // Build params for server request
        val paramMap = HashMap<String, String>().apply {
            // The targeting instance is created lazily and shared by all managers. Its
            // targetingKey is cleared and then set to the value of each String-typed delivery
            // setting in turn, so the last one wins.
            if (VISXAdTargeting.instance == null) {
                VISXAdTargeting.instance = VISXAdTargeting()
            }

            VISXAdTargeting.targetingKey = ""

            if (VISXAdTargeting.instance != null) {
                val remoteConfig = RemoteConfigHandler.instance
                if (remoteConfig != null) {
                    remoteConfig.getConfigurationsFor(auid, "delivery")!!.forEach {
                        if (it.type == "String") {
                            VISXAdTargeting.targetingKey = it.value
                        }
                    }
                }
            }

            // The publisher map is added last, so a publisher key equal to Request.adUnitKey also
            // replaces auid.
            putAll(VISXAdTargeting.instance?.buildParams(this@VisxAdSDKManager)!!)
            put(Request.adUnitKey, auid)

            /* Publisher parameters override core/universal values */
            putAll(map)
        }

        VISXLog.setRemoteLog(LogType.REMOTE_LOGGING, logTag, "Ad Request Ready with paramMap: $paramMap", VisxLogLevel.DEBUG, "sendAsync()", this)
        val connectionManager = BaseNetworkManager(this@VisxAdSDKManager)
        // internalActionTracker is passed along with the parameters to the asynchronous send.
        connectionManager.sendAsync(paramMap, internalActionTracker)
    }

    @Throws(JSONException::class)
    override fun renderAd() {
        setupAdView()
    }

    /**
     * Does nothing when the container has no understitial handler.
     */
    override fun updateUnderstitialPosition() {
        if (adViewContainer?.understitialHandler == null) {
            return
        }

        adViewContainer?.understitialHandler?.run {
            updateAdPosition()
        }
    }

    /**
     * For any effect other than "understitial-mini", the static helper handles it. For the mini
     * effect, the container is resized and a new UnderstitialHandler is built and stored on the
     * container, even when the anchor type turns out to be unsupported. It is then attached
     * according to the anchor type: RecyclerView, ScrollView or NestedScrollView.
     */
    fun applyUnderstitial() {
        if (actualEffect != "understitial-mini") {
            UnderstitialHandler.applyUnderstitial((this))
        } else {
            runOnUiThread(Runnable { resizeContainer() })

            if (anchorView is RecyclerView) {
                val view = anchorView as RecyclerView
                // clearOnScrollListeners removes every scroll listener on the RecyclerView,
                // including ones the app added.
                view.clearOnScrollListeners()
            }

            /* handling parameter-related errors here */
            val localViewCoords = offsets
            if (adViewContainer != null && anchorView != null) {
                val understitialHandler = UnderstitialHandler(
                    adViewContainer!!,
                    anchorView!!,
                    strictAdCellLayout,
                    localViewCoords
                )

                adViewContainer?.understitialHandler = understitialHandler
                /* different (*)layoutManager error handling here */
                if (anchorView is RecyclerView) {
                    val recyclerView = anchorView as RecyclerView
                    val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                    val compatibleLayoutManager = (layoutManager is LinearLayoutManager
                            ) || layoutManager is GridLayoutManager
                            || layoutManager is StaggeredGridLayoutManager

                    // Only linear, grid and staggered grid layout managers get the recycler
                    // handler. A null or custom layout manager is logged and left without scroll
                    // tracking.
                    if (compatibleLayoutManager) {
                        VISXLog.setRemoteLog(
                            LogType.REMOTE_LOGGING, UnderstitialHandler.TAG, "UnderstitialEffectSuccess",
                            VisxLogLevel.DEBUG, "initRecyclerHandler", this
                        )
                        understitialHandler.initRecyclerHandler(recyclerView)
                    } else {
                        VISXLog.setRemoteLog(
                            LogType.REMOTE_LOGGING, UnderstitialHandler.TAG,
                            "UnderstitialEffectFailed : Unhandled LayoutManager. Layout manager need to be of type LinearLayoutManager",
                            VisxLogLevel.NOTICE, "layoutManagerError", this
                        )
                    }
                } else if (anchorView is ScrollView) {
                    understitialHandler.initScrollHandler(
                        this@VisxAdSDKManager,
                        anchorView as ScrollView
                    )
                } else if (anchorView is NestedScrollView) {
                    understitialHandler.initScrollHandler(
                        this@VisxAdSDKManager,
                        anchorView as NestedScrollView
                    )
                } else {
                    VISXLog.setRemoteLog(
                        LogType.REMOTE_LOGGING, UnderstitialHandler.TAG,
                        "UnderstitialEffectFailed : Unsupported view type element. The supported type are RecyclerView and ScrollView. Please select one of these",
                        VisxLogLevel.NOTICE, "viewTypeError", this
                    )
                }
            } else {
                VISXLog.setRemoteLog(
                    LogType.REMOTE_LOGGING, UnderstitialHandler.TAG,
                    "UnderstitialEffectFailed : Some required properties (context, visxAdViewContainer, viewElement or adCellLayout) have null value",
                    VisxLogLevel.NOTICE, "parameterError", this
                )
            }
        }
    }

    override fun startDynamicUI(view: View) {
        dynamicUI(view)
    }

    override fun stopDynamicUI() {
        dynamicViewHandler?.detach()
    }

    /**
     * A null stickyHandler, or a placement without a sticky mode, ignores the exposure value.
     */
    override fun onExposureChanged(exposure: Double) {
        if (isStickyEffect || isInlineToSticky) {
            stickyHandler?.handleExposureChange(exposure)
        }
    }

    /**
     * Acts only for the "understitial-mini" effect and moves the ad view vertically inside its
     * container. It does nothing when volumeRatio is 0 or less. If yTopPoint is 0 or less, y
     * becomes density × -yTopPoint; for example, yTopPoint -50 at density 2 gives y = 100 px. A
     * ratio of exactly 100 sets y to 0. Otherwise the view is shifted up so that its bottom lines
     * up with the visible bottom of the container.
     */
    override fun setViewValues(volumeRatio: Double, yTopPoint: Double, yBottomPoint: Double, nPosition: Double, nTop: Double) {
        if (actualEffect != "understitial-mini") {
            return
        }

        // Manual Creative Behavior
        if (crossPlatformUnderstitialHandler == null) {
            // Created once and only used as a scope for the code below; none of its members are
            // read here.
            crossPlatformUnderstitialHandler = ManualUnderstitialHandlerCrossPlatform()
        }

        crossPlatformUnderstitialHandler?.run {
            if (adViewContainer != null && adView != null) {
                val visibleRect = Rect()
                adViewContainer!!.getLocalVisibleRect(visibleRect)
                val containerRect = DisplayUtil.getViewBounds(adViewContainer)
                // The visible bottom is pushed down by 2 px. For example, a view 600 px tall with
                // a visible bottom at 298 gives containerBottom 300 and y = -300.
                val containerBottom = visibleRect.bottom + 2
                val containerRealBottom = containerRect.bottom

                //container top position on the user's screen
                val screenLocation = IntArray(2)
                adViewContainer?.getLocationInWindow(screenLocation)
                val containerTopY = screenLocation[1]

                if (volumeRatio > 0) {
                    if (yTopPoint <= 0) {
                        adView?.y = this@VisxAdSDKManager.density * -yTopPoint.toFloat()
                    } else {
                        if (volumeRatio == 100.0) {
                            adView?.y = 0f
                        } else {
                            // If the bottom of the ad is beyond the ad frame
                            if (containerTopY <= containerRealBottom) {
                                adView?.let { it.y = -(it.height - containerBottom).toFloat() }
                            }
                        }
                    }
                }
            }
            else {
                VISXLog.setRemoteLog(LogType.REMOTE_LOGGING, ManualUnderstitialHandlerCrossPlatform.TAG, "UnderstitialEffectFailed : VisxAdViewContainer and/or VisxAdView is null", VisxLogLevel.NOTICE, "updateView", this@VisxAdSDKManager)
            }
        }
    }

    override fun setViewValues(volumeRatio: Double) {
        adView?.run {
            // Nothing happens without an adView. The exposure value fills the first argument, this
            // method's volumeRatio fills the second, and the last three are zero.
            setViewValues(getExposureChange(), volumeRatio, 0.0, 0.0, 0.0)
        }
    }

    /**
     * Hides the companion views before dropping the handler, so views shown by the old bridge do
     * not stay on screen.
     */
    fun clearCompanion() {
        if (javaScriptBridge.companionHandler != null) {
            javaScriptBridge.companionHandler?.hideViews()
            javaScriptBridge.companionHandler = null
        }
    }

    /**
     * True only for placements that are not interstitial and can render; buildMraidInitScript
     * sends it to the creative.
     */
    val isUniversalAd: Boolean
        get() = !isInterstitial && canRenderAd

    /**
     * A failed load reports NO_AD and returns. With a backfilling handler, its adapter shows the
     * ad instead. Otherwise the container is stored under auid for the interstitial activity to
     * collect, the placement is switched to interstitial, and the activity is started, unless the
     * host activity is finishing. In that case INTERSTITIAL_INTERRUPTED is reported instead.
     */
    override fun showModalInterstitial() {
        if (adLoadFailed) {
            val reason = "Interstitial with $auid failed to load, modal view will not be displayed"
            VISXLog.logMessage(reason)
            actionTracker.onAdLoadingFailed(this, reason, VisxError.NO_AD.code, true)
            return
        }

        if (backfillingHandler != null) {
            val adapter = backfillingHandler!!.adapter
            adapter?.show()
        } else {
            // Stored before the activity starts, because the activity looks the container up by
            // the ad unit ID it receives in the intent.
            interstitialContainers[auid] = adViewContainer
            isInterstitial = true
            placementType = PlacementType.INTERSTITIAL

            setupCloseButton()
            CloseHandler.setCloseRegionActive(this, isInterstitial)

            val activityContext = context
            val VISXAdUnitID = auid
            val captured_color = interstitialColor
            val intent = Intent(activityContext, VisxInterstitialActivity::class.java)
            intent.putExtra("ad_unit_id_key", VISXAdUnitID)
            intent.putExtra("color_key", captured_color)
            // The assignment replaces any earlier flags, and the next line adds the no-animation
            // flag on top of it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            try {
                if ((activityContext as Activity).isFinishing) {
                    VISXLog.setRemoteLog(LogType.CONSOLE, VisxInterstitialActivity.TAG,
                        "InterstitialInterrupted : VIS.X: Interstitial started to be loaded, but it was interrupted to finish properly.",
                        VisxLogLevel.NOTICE, "start", this)
                    actionTracker.onAdLoadingFailed(this,
                        "VIS.X: Interstitial started to be loaded, but was was interrupted to finish properly.",
                        VisxError.INTERSTITIAL_INTERRUPTED.code, true)
                } else {
                    activityContext.startActivity(intent)
                }
            } catch (e: Exception) {
                val error = Log.getStackTraceString(e)
                VISXLog.setRemoteLog(LogType.REMOTE_ERROR, VisxInterstitialActivity.TAG, "InterstitialFailed : " + error, VisxLogLevel.ERROR, "start", this)
            }
        }
    }

    fun destroyAdViews() {
        runOnUiThread(Runnable { destroyViews() })
    }

    /**
     * Creates the close region once, unless stop() has already run. It is added to the container
     * only while it has no parent, so repeated calls do not add it twice. It is then anchored to
     * adView's id, which setupAdView sets. When the region or the web view is missing, only an
     * error is logged.
     */
    fun setupCloseButton() {
        if (closeEventRegion == null && !isStopped) {
            closeEventRegion = CloseEventRegion(context)
            closeEventRegion!!.setOnClickListener { onCloseClicked(it) }
        }
        if (closeEventRegion?.parent == null) {
            adViewContainer?.addCustomView(closeEventRegion)
        }
        CloseHandler.setCloseButtonVisible(this, isInterstitial)

        val region = closeEventRegion
        val _adView = adView
        if (region == null || _adView == null) {
            VISXLog.setRemoteLog(LogType.REMOTE_ERROR, CloseHandler.TAG, "CloseButtonFailed : CloseEventRegion and/or VisxAdView is null. Close button position not set", VisxLogLevel.ERROR, "setCloseButtonPosition", this)
        } else {
            region.anchorViewId = _adView.id
            region.density = density
            region.applyLayoutParams()
        }

        if (isInterstitial) {
            CloseHandler.setCloseRegionActive(this, isInterstitial)
        }
    }

    /**
     * A null ID is stored as an empty string, so preferredId moves on to the first-party or
     * fallback ID.
     */
    fun updateAdvertiserID(id: String?) {
        val value = id ?: ""
        advertiserID = value
        jsonEnv.put(JSONEnv.Category.USER, "id", value)
    }

    fun showBrandMarkup(brandMarkupHTML: String) {
        // Brand markup is ignored for interstitials and for placements that cannot render.
        if (!canRenderAd || isInterstitial) {
            return
        }

        runOnUiThread(Runnable { applyBrandMarkup(brandMarkupHTML) })
    }

    fun overrideAdLabel(adLabelHTML: String?) {
        if (!canRenderAd || isInterstitial) {
            return
        }

        // A null label is ignored and does not set adLabelOverridden. A non-null one marks the
        // label as overridden before it is posted to the UI thread, so setupAdView stops showing
        // the external label.
        adLabelHTML?.run {
            adLabelOverridden = true
            runOnUiThread(Runnable { setAdLabelOnView(this) })
        }
    }

    /**
     * Activity.runOnUiThread runs the task immediately on the UI thread and posts it from other
     * threads. A context that is not an Activity makes the activity cast throw.
     */
    fun runOnUiThread(r: Runnable?) {
        if (context != null && r != null) {
            activity?.runOnUiThread(r)
        } else {
            VISXLog.setRemoteLog(LogType.REMOTE_LOGGING, logTag, "UIThreadNullException : Context and/or Runnable null",
                VisxLogLevel.WARNING, "runOnUiThread", this)
        }
    }

    override fun setMaxSizeHeight(maxSizeHeight: Int) {
        this.maxSizeHeight = maxSizeHeight
    }

    /**
     * Stopping ends the expiration timeout globally, unregisters the volume observer, and clears
     * every pending main-looper task and handler message. It also ends the measurement session,
     * releases audio focus, destroys the backfill adapter, detaches the dynamic view handler, and
     * posts view destruction to the UI thread. Finally it resets static bridge and understitial
     * state and detaches from the anchor.
     */
    override fun stop() {
        ExpirationTimeoutUtil.expirationTimeout = -1
        isStopped = true
        synchronized(this) {
            if (context != null && volumeObserver != null) {
                MediaVolumeHelper.unregisterObserver(context, volumeObserver)
                volumeObserver = null
            }
        }
        // headerBiddingActive is cleared only when a header bidding handler exists.
        if (headerBiddingHandler != null) {
            headerBiddingActive = false
        }
        if (serverRequestTask != null) {
            mainThreadHandler.removeCallbacks(serverRequestTask!!)
            mainThreadHandler.removeMessages(0)
            // Removing with a null token clears every callback and message on the main handler,
            // not just the request task.
            mainThreadHandler.removeCallbacksAndMessages(null)
            serverRequestTask = null
        }
        if (handler != null) handler!!.removeCallbacksAndMessages(null).also { handler = null }

        omSession?.run {
            b()
            a()

            omSession = null

            // logging the stop event
            VISXLog.setRemoteLog(LogType.CONSOLE_REMOTE_LOGGING, logTag, "OMSessionStopped", VisxLogLevel.DEBUG, "stopOMSDKSession", this@VisxAdSDKManager)
        }

        if (audioFocusHandler != null) {
            audioFocusHandler!!.release()
            audioFocusHandler = null
        }

        backfillingHandler?.run {
            if (adapter != null) {
                adapter!!.destroy()
                adapter = null
            }
            backfillingHandler = null
        }

        if (dynamicViewHandler != null) {
            dynamicViewHandler?.detach()
        }

        // The views are destroyed later on the UI thread, so the rest of stop() can finish before
        // they are gone.
        destroyAdViews()
        viewMap.clear()

        VISXLog.setRemoteLog(LogType.CONSOLE_REMOTE_LOGGING, logTag, "WebViewDidDeinit", VisxLogLevel.DEBUG, "logDeinit", this)
        VISXLog.setRemoteLog(LogType.CONSOLE_REMOTE_LOGGING, logTag,
            "AdViewDeinit AdUnitID: " + auid + " AdvertiserID: " + advertiserID,
            VisxLogLevel.DEBUG, "logDeinit", this)

        // These bridge values are static, so resetting them here affects every manager in the
        // process.
        VisxBridgeHandler.lastViewportWidth = -1
        VisxBridgeHandler.lastViewportHeight = -1
        VisxBridgeHandler.lastEffect = "none"

        if (crossPlatformUnderstitialHandler != null) {
            crossPlatformUnderstitialHandler = null
        }

        if (manualUnderstitialHandler != null) {
            manualUnderstitialHandler?.timer?.cancel()
            manualUnderstitialHandler = null
        }

        // The static understitial collections are emptied before applyUnderstitial runs for this
        // manager.
        UnderstitialHandler.scrollListeners.clear()
        UnderstitialHandler.containerHandlers.clear()
        UnderstitialHandler.applyUnderstitial(this)

        if (anchorView != null) {
            if (anchorView is RecyclerView) {
                val view: RecyclerView = anchorView as RecyclerView
                view.clearOnScrollListeners()
            }
            anchorView = null
        }

        // The sticky handler is destroyed but the field keeps its reference; the next setupAdView
        // in inline-to-sticky mode replaces it.
        stickyHandler?.destroy()
    }
}
