/*
 * Implements many SDK and Android callback interfaces in one adapter built around a single target
 * object and an integer type code. Each callback casts the target to the class it expects and
 * hands the event on, usually to a static helper of that class. Callbacks that several targets
 * share switch on type, and any code not matched falls to the else branch. The remaining callbacks
 * ignore type. The two constructor fields are the only state, so an instance must be registered
 * only for callbacks whose casts match its target, or they throw ClassCastException.
 */
package ads.callbacks

import android.animation.Animator
import android.app.Application
import android.util.Log
import android.view.View
import android.webkit.WebView

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat

import com.adcolony.sdk.AdColonyReward
import com.adcolony.sdk.AdColonyRewardListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.animation.AnimatableView
import com.google.android.material.search.SearchBar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.taltator.addapptr.internal.ad.banners.AdMobBanner
import com.taltator.addapptr.internal.ad.banners.`AdMobBanner$createAdListener$1`
import com.taltator.addapptr.internal.ad.banners.AppLovinBanner
import com.taltator.addapptr.internal.ad.banners.DFPBanner
import com.taltator.addapptr.internal.ad.banners.`DFPBanner$createAdListener$1`
import com.taltator.addapptr.internal.ad.fullscreens.AppLovinFullscreen
import com.taltator.addapptr.internal.ad.nativeads.SmartAdServerNativeAd
import com.taltator.addapptr.internal.ad.rewardedvideos.AdColonyRewardedVideo
import com.taltator.addapptr.internal.ad.rewardedvideos.AppLovinRewardedVideo
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.core.util.fi.NullableSupplier
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector
import com.smartadserver.android.library.model.SASNativeAdElement
import com.vungle.ads.BannerAd
import com.vungle.ads.BannerView
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ImpressionTracker
import com.vungle.ads.internal.platform.AndroidPlatform
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.util.id.AppSetIDTask

import inputs.InputFieldHolder

import it.midanix.enigmisticacruciverba.OnboardingActivity

import java.util.concurrent.BlockingQueue

import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.api.RequestManager
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView
import net.pubnative.lite.sdk.db.DBManager
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity
import net.pubnative.lite.sdk.models.AdRequest
import net.pubnative.lite.sdk.models.AdRequestFactory
import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import net.pubnative.lite.sdk.views.CloseableContainer
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

/**
 * Shared callback object: forwards each callback to the captured [target];
 * [type] picks the behaviour where one interface serves several targets.
 */
class ListenerAdapter constructor(
    @JvmField val target: Any,
    @JvmField val type: Int
) : AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener,
    Continuation<Any?, Any>, SuccessContinuation<Any?, Any>, OnPaidEventListener, AppLovinAdClickListener,
    SASNativeAdElement.OnClickListener, AdColonyRewardListener, NullableSupplier<Any?>,
    ConnectionStatusWatcher.Callback, NonNullConsumer<Any?>, Predicate<Any?>, BiFunction<Any?, Any?, Any?>,
    ImpressionTracker.ImpressionListener, OnSuccessListener<Any>, OnFailureListener,
    ActivityResultCallback<Any?>, HyBidAdvertisingId.Listener, OnDatabaseResetListener,
    AdRequestFactory.Callback, MRAIDView.OnExpandCreativeFailListener,
    CloseableContainer.OnCloseListener, CloseButtonListener {

  /**
   * The passed task is ignored and the captured target task's result is read instead.
   * Task.getResult throws if that task has not completed or has failed, and the cast throws if its
   * result is not a FirebaseRemoteConfigInfo.
   */
  override fun then(task: Task<Any?>): Any {
    return (this.`target` as Task<out Any?>).getResult() as FirebaseRemoteConfigInfo
  }

  /**
   * The incoming result is cast only as a type check and then discarded. A null or wrongly typed
   * result throws here, and otherwise the chain continues with an already-completed task holding
   * the captured fetch response.
   */
  override fun then(result: Any?): Task<Any> {
    val response = this.`target` as ConfigFetchHandler.FetchResponse
    result as ConfigContainer
    return Tasks.forResult(response)
  }

  /**
   * Hands each VAST result to the shared queue. BlockingQueue.add throws IllegalStateException
   * rather than waiting if a bounded queue is full.
   */
  override fun accept(t: Any?) {
    val queue = this.`target` as BlockingQueue<VastResult>
    t as VastResult
    queue.add(t)
  }

  /**
   * Type 15 keeps a Tracking only when the target's collection does not yet hold it, so entries
   * already present are filtered out. Every other type defers the decision to VastEventTracker.c.
   */
  override fun test(o: Any?): Boolean {
    when (this.`type`) {
      15 -> {
        return !(this.`target` as com.smaato.sdk.video.vast.tracking.b_2).b.contains(o as Tracking)
      }
      else -> {
        return VastEventTracker.c(this.`target` as VastEventTracker, o as Tracking)
      }
    }
  }

  /**
   * Each map entry and string pair is passed unchanged to MacroInjector.a, and whatever it returns
   * becomes the function result.
   */
  override fun apply(o: Any?, o2: Any?): Any? {
    return MacroInjector.a(this.`target` as MacroInjector, o as Map.Entry<*, *>, o2 as String)
  }

  /**
   * A new WebView is constructed on every call just to read its default user-agent string. Android
   * requires WebView work on the main thread, so callers must supply the value from there.
   */
  override fun get(): Any? {
    val dataCollector = this.`target` as com.smaato.sdk.core.datacollector.d_2
    return WebView(dataCollector.a).getSettings().getUserAgentString()
  }

  override fun onConnectionStateChanged() {
    NetworkStateMonitor.c(this.`target` as NetworkStateMonitor)
  }

  /**
   * Type 0 makes the search bar focusable in touch mode only while touch exploration is on. Every
   * other type adjusts the input field holder's view.
   */
  override fun onTouchExplorationStateChanged(enabled: Boolean) {
    when (this.`type`) {
      0 -> {
        val searchBar = this.`target` as SearchBar
        searchBar.setFocusableInTouchMode(enabled)
      }
      else -> {
        val holder = this.`target` as InputFieldHolder
        val inputField = holder.inputField
        // Nothing changes when the holder has no input field or its input type is non-zero. For
        // example, turning exploration on with input type 0 sets importance 2, and turning it off
        // restores 1.
        if (inputField != null && inputField.getInputType() == 0) {
          // 2 = not important for accessibility, 1 = important
          val importance = if (enabled) 2 else 1
          ViewCompat.setImportantForAccessibility(holder.view, importance)
        }

      }
    }
  }

  /**
   * Type 5 routes paid-event revenue to the AdMob banner helper, and every other code goes to the
   * DFP banner helper.
   */
  override fun onPaidEvent(adValue: AdValue) {
    when (this.`type`) {
      5 -> {
        `AdMobBanner$createAdListener$1`.a(this.`target` as AdMobBanner, adValue)
      }
      else -> {
        `DFPBanner$createAdListener$1`.a(this.`target` as DFPBanner, adValue)
      }
    }
  }

  /**
   * Type 6 means the target is a banner, type 8 means a fullscreen ad, and any other code is
   * treated as a rewarded video.
   */
  override fun adClicked(ad: AppLovinAd) {
    when (this.`type`) {
      6 -> {
        AppLovinBanner.m(this.`target` as AppLovinBanner, ad)
      }
      8 -> {
        AppLovinFullscreen.n(this.`target` as AppLovinFullscreen, ad)
      }
      else -> {
        AppLovinRewardedVideo.n(this.`target` as AppLovinRewardedVideo, ad)
      }
    }
  }

  override fun onNativeAdClick(clickUrl: String, element: SASNativeAdElement) {
    SmartAdServerNativeAd.m(
      this.`target` as SmartAdServerNativeAd,
      clickUrl,
      element
    )
  }

  override fun onReward(reward: AdColonyReward) {
    AdColonyRewardedVideo.n(this.`target` as AdColonyRewardedVideo, reward)
  }

  /**
   * Type 18 passes the target as a BannerView to the BannerAd helper, and every other code expects
   * a NativeAd target.
   */
  override fun onImpression(view: View?) {
    when (this.`type`) {
      18 -> {
        BannerAd.e(this.`target` as BannerView, view)
      }
      else -> {
        NativeAd.e(this.`target` as NativeAd, view)
      }
    }
  }

  /**
   * A success value that is not an AppSetIdInfo makes the cast throw before AndroidPlatform.b
   * runs.
   */
  override fun onSuccess(o: Any) {
    AndroidPlatform.b(this.`target` as AndroidPlatform, o as AppSetIdInfo)
  }

  override fun onFailure(exception: Exception) {
    AppSetIDTask.a(this.`target` as VisxAdSDKManager, exception)
  }

  /**
   * A null or non-Boolean result throws at the cast. The presented flag is only logged, so the
   * callback below runs whether the consent screen was shown or not.
   */
  override fun onActivityResult(result: Any?) {
    val activity = this.`target` as OnboardingActivity
    val presented = result as Boolean
    Log.d("ENI_CRUCI", "CMP Presented = " + presented)
    val onCmpPresented = activity.onCmpPresented
    // The activity's callback may be unset, in which case the result is only logged.
    if (onCmpPresented != null) {
      onCmpPresented.invoke()
    }
  }

  override fun onHyBidAdvertisingIdFinish(advertisingId: String?, limitAdTracking: Boolean?) {
    DeviceInfo.a(this.`target` as DeviceInfo, advertisingId, limitAdTracking)
  }

  /**
   * Type 24 treats the target as the Application and passes it to HyBid.b. Any other type clears
   * the target database manager's table.
   */
  override fun onDatabaseReset() {
    when (this.`type`) {
      24 -> {
        HyBid.b(this.`target` as Application)
      }
      else -> {
        (this.`target` as DBManager).nukeTable()
      }
    }
  }

  override fun onRequestCreated(adRequest: AdRequest) {
    RequestManager.a(this.`target` as RequestManager, adRequest)
  }

  override fun onExpandFailed() {
    AdFeedbackView.a(this.`target` as AdFeedbackView)
  }

  /**
   * Closing the container dismisses the interstitial activity held as the target.
   */
  override fun onClose() {
    (this.`target` as HyBidInterstitialActivity).dismiss()
  }

  override fun onCloseButtonVisible() {
    VastInterstitialActivity.c(this.`target` as VastInterstitialActivity)
  }

  /**
   * Starting the animator again at every reported end makes the animation repeat for as long as
   * this listener stays attached.
   */
  override fun onAnimationEnd() {
    (this.`target` as Animator).start()
  }
}
