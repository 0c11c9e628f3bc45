/*
 * Implements thirteen callback interfaces in one adapter; each override casts the stored target to
 * the type that callback needs and forwards the call. An instance only works for callbacks
 * matching its target's type. A mismatch surfaces as a ClassCastException when the callback runs,
 * not at construction. Only perform, invoke and onVisibilityChanged read index.
 */
package com.google.android.exoplayer2

import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand

import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.sidesheet.SideSheetBehavior

import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs

import okhttp3.Call
import okhttp3.EventListener

import org.prebid.mobile.LogUtil
import org.prebid.mobile.api.mediation.MediationBannerAdUnit
import org.prebid.mobile.api.rendering.DisplayView
import org.prebid.mobile.api.rendering.InterstitialView
import org.prebid.mobile.rendering.bidding.loader.BidLoader
import org.prebid.mobile.rendering.interstitial.DialogEventListener
import org.prebid.mobile.rendering.loading.VastParserExtractor
import org.prebid.mobile.rendering.models.CreativeModelMakerBids
import org.prebid.mobile.rendering.models.CreativeModelsMakerVast
import org.prebid.mobile.rendering.models.CreativeVisibilityTracker
import org.prebid.mobile.rendering.models.HTMLCreative
import org.prebid.mobile.rendering.models.TrackingEvent
import org.prebid.mobile.rendering.models.internal.VastExtractorResult
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult
import org.prebid.mobile.rendering.utils.broadcast.local.EventForwardingLocalBroadcastReceiver
import org.prebid.mobile.rendering.utils.device.DeviceVolumeObserver
import org.prebid.mobile.rendering.utils.helpers.RefreshTriggered
import org.prebid.mobile.rendering.video.VideoCreative
import org.prebid.mobile.rendering.video.VideoCreativeView
import org.prebid.mobile.rendering.views.AdViewManager
import org.prebid.mobile.rendering.views.VolumeControlView
import org.prebid.mobile.rendering.views.webview.mraid.JsExecutor

/**
 * Forwards each listener callback to the wrapped [target]; [index] carries the extra value
 * some callbacks need (state, transition reason or the variant to run).
 */
class ListenerAdapter(val target: Any, val index: Int):
    AccessibilityViewCommand,
    OnDatabaseResetListener,
    EventListener.Factory,
    ListenerSet.Event<Any>,
    BidLoader.BidRefreshListener,
    DialogEventListener,
    RefreshTriggered,
    DeviceVolumeObserver.DeviceVolumeListener,
    VastParserExtractor.Listener,
    EventForwardingLocalBroadcastReceiver.EventForwardingBroadcastListener,
    VolumeControlView.VolumeControlListener,
    CreativeVisibilityTracker.VisibilityTrackerListener,
    AdViewManager.AdViewManagerInterstitialDelegate {


    /**
     * Moves the side sheet to the state held in index and ignores the arguments; returning true
     * tells the accessibility framework the command was handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        (target as SideSheetBehavior<*>).setState(index)
        return true
    }

    override fun onDatabaseReset() {
        (target as SessionImpressionPrefs).nukePrefs()
    }

    /**
     * Hands out the target itself for every call, so all OkHttp calls created through this factory
     * share one EventListener instance and the call argument is unused.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun invoke(listener: Any) {
        // ListenerSet calls this once per registered listener, passing the target as the media
        // item and index as the transition reason.
        return (listener as Player.EventListener).onMediaItemTransition(target as MediaItem, index)
    }

    override fun handleRefresh() {
        val loader = target as BidLoader
        // The guards run in order. When loader.b or the refresh listener is null, only an error is
        // logged, and this path neither loads nor reschedules the refresh timer.
        if (loader.b == null) {
            LogUtil.error("BidLoader", "handleRefresh(): Failure. AdConfiguration is null")
        } else {
            val refreshListener = loader.f
            if (refreshListener == null) {
                LogUtil.error("BidLoader", "RefreshListener is null. No refresh or load will be performed.")
            } else if (!refreshListener.canPerformRefresh()) {
                // When the listener refuses the refresh, the timer is set up again instead of
                // loading, so the refresh is retried later rather than dropped.
                LogUtil.debug("BidLoader", "handleRefresh(): Loading skipped, rescheduling timer. View is not visible.")
                loader.setupRefreshTimer()
            } else {
                LogUtil.debug("BidLoader", "refresh triggered: load() being called ")
                loader.load()
            }
        }
    }

    override fun onEvent(event: DialogEventListener.EventType) {
        InterstitialView.a(target as InterstitialView, event)
    }

    override fun canPerformRefresh(): Boolean {
        return MediationBannerAdUnit.a(target as MediationBannerAdUnit)
    }

    override fun showInterstitial() {
        (target as AdViewManager).show()
    }

    /**
     * The volume may be null and is passed through unchanged.
     */
    override fun onDeviceVolumeChanged(volume: Float?) {
        (target as JsExecutor).executeAudioVolumeChange(volume)
    }

    override fun onResult(result: VastExtractorResult) {
        val maker = target as CreativeModelMakerBids
        val loadIdentifier = result.loadIdentifier
        val hasException = result.hasException()
        val loadListener = maker.a
        // Both outcomes carry the same load identifier. On failure, the object in maker.a gets
        // onFailedToLoadAd with the result's exception. Otherwise a new CreativeModelsMakerVast is
        // built around that object and given maker.c plus the parsed VAST responses.
        if (hasException) {
            loadListener.onFailedToLoadAd(result.adException, loadIdentifier)
        } else {
            CreativeModelsMakerVast(loadIdentifier, loadListener).makeModels(maker.c, result.vastResponseParserArray)
        }
    }

    override fun onEvent(s: String?) {
        val displayView = target as DisplayView
        // Only this exact action string calls b; null or any other string is ignored.
        if ("org.prebid.mobile.rendering.browser.close" == s) {
            displayView.b()
        }
    }

    override fun onStateChange(state: VolumeControlView.VolumeState) {
        val creativeView = target as VideoCreativeView
        // Only MUTED mutes; every other volume state unmutes.
        if (state == VolumeControlView.VolumeState.MUTED) {
            creativeView.mute()
        } else {
            creativeView.unMute()
        }
    }

    override fun onVisibilityChanged(result: VisibilityTrackerResult) {
        // An index of 7 runs the HTML creative branch inline; any other index hands the result to
        // VideoCreative.a.
        when (index) {
            7 -> {
                val creative = target as HTMLCreative
                val visible = result.isVisible
                val shouldFireImpression = result.shouldFireImpression()
                val viewExposure = result.viewExposure
                // Both flags must hold. For example, shouldFireImpression true with isVisible
                // false fires nothing, yet focus and exposure below are still forwarded.
                if (shouldFireImpression && visible) {
                    LogUtil.debug("HTMLCreative", "Impression fired")
                    creative.creativeModel.trackDisplayAdEvent(TrackingEvent.Events.IMPRESSION)
                }
                creative.creativeView.onWindowFocusChanged(visible)
                creative.creativeView.onViewExposureChange(viewExposure)
            }
            else -> VideoCreative.a(target as VideoCreative, result)
        }
    }
}
