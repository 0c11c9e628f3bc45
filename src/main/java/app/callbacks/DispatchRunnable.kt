/*
 * Runs one of many unrelated actions, chosen by an integer kind fixed at construction, and casts
 * the single target to the type that kind expects. Most kinds forward to a static method on the
 * target's class. A few do the work inline, such as releasing a latch, setting a flag or setting
 * up a native ad. A kind paired with a target of the wrong type throws ClassCastException when
 * run.
 */
package app.callbacks

import android.text.TextUtils
import com.inmobi.media.wc_2
import com.inmobi.media.x0_2
import com.inmobi.media.yb_2
import com.inmobi.media.z1_2
import com.inmobi.media.z2_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.taltator.addapptr.BannerCache
import com.taltator.addapptr.internal.AdLoader
import com.taltator.addapptr.internal.AutoLoadBanner
import com.taltator.addapptr.internal.BannerCacheImplementation
import com.taltator.addapptr.internal.`BannerCacheImplementation$createRequestCompletionListener$1`
import com.taltator.addapptr.internal.FullscreenPlacementAbstract
import com.taltator.addapptr.internal.PlacementImplementation
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.rewardedvideos.AppLovinMaxRewardedVideo
import com.taltator.addapptr.internal.ad.rewardedvideos.`AppLovinMaxRewardedVideo$createMaxRewardedAdListener$1`
import com.taltator.addapptr.internal.ad.rewardedvideos.UnityRewardedVideo
import com.taltator.addapptr.internal.ad.rewardedvideos.`UnityRewardedVideo$createIUnityAdsShowListener$1`
import com.taltator.addapptr.internal.config.ConfigDownloader
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.testSuite.e.b_2
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ogury.ed.internal.bl
import com.ogury.ed.internal.ix
import com.ogury.ed.internal.jq
import com.ogury.ed.internal.kx
import com.ogury.ed.internal.nq
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl
import java.util.concurrent.CountDownLatch

// Runnable that dispatches to one of several targets chosen by kind
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> wc_2.a(target as wc_2)
            1 -> x0_2.c(target as String)
            2 -> x0_2.b(target as com.inmobi.media.f_2)
            // Only the Map type is checked at runtime, not the String key and value types, so a
            // wrong entry type fails later, where it is read.
            3 -> { @Suppress("UNCHECKED_CAST") yb_2.a(target as Map<String, String>) }
            4 -> z2_2.b(target as z1_2)
            5 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            6 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            7 -> AdLoader.a(target as AdLoader)
            8 -> AutoLoadBanner.a(target as AutoLoadBanner)
            9 -> BannerCacheImplementation.a(target as BannerCacheImplementation)
            10 -> `BannerCacheImplementation$createRequestCompletionListener$1`.a(target as BannerCache.CacheDelegate)
            11 -> FullscreenPlacementAbstract.b(target as FullscreenPlacementAbstract)
            12 -> PlacementImplementation.a(target as PlacementImplementation)
            13 -> FullscreenAd.m(target as FullscreenAd)
            14 -> `AppLovinMaxRewardedVideo$createMaxRewardedAdListener$1`.a(target as AppLovinMaxRewardedVideo)
            15 -> `UnityRewardedVideo$createIUnityAdsShowListener$1`.a(target as UnityRewardedVideo)
            16 -> ConfigDownloader.a(target as ConfigDownloader)
            // Counting down lets threads waiting on this latch go on once the count reaches zero.
            17 -> { val latch = target as CountDownLatch; latch.countDown() }
            18 -> { val ad = target as LevelPlayNativeAd
                    // The compare-and-set runs the setup below at most once per ad, however often
                    // this runnable is posted. Because the flag stays set, a null manager found on
                    // the first run is never fetched again.
                    if (ad.g.compareAndSet(false, true)) {
                        val manager = com.ironsource.mediationsdk.z_2.a().b(); ad.d = manager
                        if (manager != null) { manager.a(ad)
                            val placements = com.ironsource.mediationsdk.z_2.a().f.c.a
                            // A non-empty ad.a is looked up first and falls back to placements.b()
                            // when the lookup gives null. An empty ad.a goes straight to
                            // placements.b().
                            val placement = if (placements == null) null
                                     else (if (!TextUtils.isEmpty(ad.a)) (placements.a(ad.a) ?: placements.b()) else placements.b())
                            ad.b = Placement(placement!!)
                        }
                    }
                    // Reads ad.d rather than manager, so later runs, which skip the setup, still
                    // load with the stored loader and placement. With no loader, the listener, if
                    // set, gets an init-failed error.
                    val loader = ad.d
                    if (loader != null) loader.a(ad.b)
                    else { val listener = ad.c
                           listener?.onAdLoadFailed(ad, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad")) } }
            19 -> { val controller = target as com.ironsource.mediationsdk.testSuite.a_2
                    controller.c?.removeAllViews()
                    // controller.c is removed from the activity's container before it is cleared,
                    // because removeView needs the reference. A missing activity or container
                    // skips this step.
                    val activity = controller.a.get(); if (activity != null) { val container = activity.container; container?.removeView(controller.c) }
                    controller.c = null }
            20 -> { val s = target as b_2; s.f = true }
            21 -> { val listener = target as com.ironsource.mediationsdk.testSuite.c.a_2; listener.onUIReady() }
            22 -> { val l = target as b_2.b; l.onUIReady() }
            23 -> bl.b(target as bl)
            24 -> ix.b(target as nq)
            25 -> jq.d(target as jq)
            26 -> kx.h(target as kx)
            27 -> AppBackgroundAwareHandler.b(target as AppBackgroundAwareHandler)
            // Kind 28 is the last explicit case. Any other kind, negative or above 28, runs
            // checkConsentCountry in the final branch.
            28 -> ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
            else -> (target as LocationAwareGdprImpl).checkConsentCountry()
        }
    }
}
