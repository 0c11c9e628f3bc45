/*
 * Defers one of eighteen branches of work until a thread runs it. A caller builds the runnable
 * with an opcode and up to four untyped values. run() casts those values to the types the chosen
 * branch expects and passes them on. Most branches hand the values straight to a single library
 * method, while opcodes 4 and 12, opcode 16 and the fallback branch carry their logic inline. The
 * runnable holds no state beyond its five constructor values.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.zalnenor.android.min.b9_2
import com.zalnenor.android.min.c7_2
import com.zalnenor.android.min.f7_2
import com.zalnenor.android.min.g2_2
import com.zalnenor.android.min.l1_2
import com.zalnenor.android.min.u2_2
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.c5_2
import com.inmobi.media.e6_2
import com.inmobi.media.m6_2
import com.inmobi.media.sc_2
import com.inmobi.media.tc_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.taltator.addapptr.internal.ad.fullscreens.DFPFullscreen
import com.taltator.addapptr.internal.ad.rewardedvideos.DFPRewardedVideo
import com.ironsource.adapters.custom.tappx.TappxCustomBanner
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import java.io.File
import java.net.URI
import net.pubnative.lite.sdk.a_2
import org.json.JSONObject
import org.prebid.mobile.LogUtil
import org.prebid.mobile.rendering.interstitial.AdExpandedDialog
import org.prebid.mobile.rendering.models.internal.MraidEvent
import org.prebid.mobile.rendering.models.internal.MraidVariableContainer
import org.prebid.mobile.rendering.mraid.methods.CompletedCallBack
import org.prebid.mobile.rendering.mraid.methods.MraidController
import org.prebid.mobile.rendering.mraid.methods.MraidExpand
import org.prebid.mobile.rendering.views.webview.WebViewBase
import util.ByteStringConverter

/**
 * Runnable that performs one of several deferred calls, selected by [opcode], with up to four arguments.
 */
class DispatchRunnable(@JvmField val opcode: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?) : Runnable {

    /**
     * Lets callers pass the string right after the opcode. Because its second parameter is
     * String?, Kotlin picks this overload over the primary one whenever that argument is
     * statically a String, and the value is stored in third.
     */
    constructor(opcode: Int, third: String?, first: Any?, second: Any?, fourth: Any?) : this(opcode, first, second, third, fourth)

    /**
     * Takes the opcode last and fourth before third. The trailing Int keeps this signature
     * distinct from the primary constructor, and the values are reordered into the same fields.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: Any?, opcode: Int) : this(opcode, first, second, third, fourth)

    /**
     * Each `as X?` cast accepts null but throws on a value of another type, and casts to non-null
     * types also throw on null. Only the try blocks of branch 16 and the fallback catch such
     * failures.
     */
    override fun run() {
        when (opcode) {
            0 -> g2_2.l(first as g2_2?, second as Exception?, third as String?, fourth as c7_2?)
            // Passes fourth before third, so the Runnable goes last. Branches 11 and 13 also pass
            // fields out of their stored order.
            1 -> l1_2.c(first as l1_2?, second as b9_2?, fourth as c7_2?, third as Runnable?)
            2 -> l1_2.g(first as l1_2?, second as f7_2?, third as String?, fourth as b9_2?)
            3 -> u2_2.k(first as u2_2?, second as Exception?, third as URI?, fourth as c7_2?)

            // The dispatcher contributes only its window index, and the listener in second
            // receives that index with the period id and the load data. A null dispatcher or
            // listener throws before the call.
            4 -> (first as MediaSourceEventListener.EventDispatcher).let { dis ->
                (second as MediaSourceEventListener).onUpstreamDiscarded(dis.windowIndex, third as MediaSource.MediaPeriodId?, fourth as MediaLoadData?)
            }

            5 -> m6_2.a(first as m6_2?, second as Context?, third as String?, fourth as e6_2?)

            6 -> sc_2.b(first as com.inmobi.media.d_2?, second as AdConfig?, third as tc_2?, fourth as c5_2?)
            7 -> InMobiSdk.a(first as Context?, second as SdkInitializationListener?, third as String?, fourth as JSONObject?)

            8 -> DFPFullscreen.o(first as DFPFullscreen?, second as Activity?, third as String?, fourth as AdManagerAdRequest?)
            9 -> DFPRewardedVideo.o(first as DFPRewardedVideo?, second as Activity?, third as String?, fourth as AdManagerAdRequest?)

            10 -> TappxCustomBanner.a(first as TappxCustomBanner?, second as AdData?, third as Activity?, fourth as BannerAdListener?)
            11 -> IronSourceNativeAdAdapter.a(first as IronSourceNativeAdAdapter?, second as JSONObject?, fourth as NativeAdSmashListener?, third as String?)

            // Stores the ad data and view binder before notifying listener c, so a listener that
            // reads e or f sees the new values. If c is null, the fields are still set but no
            // listener is called. A null second throws before any field changes, and a null third
            // throws after e is already set.
            12 -> (first as LevelPlayNativeAd).let { levelPlayNativeAd ->
                levelPlayNativeAd.e = second as AdapterNativeAdData
                levelPlayNativeAd.f = third as AdapterNativeAdViewBinder
                levelPlayNativeAd.c?.onAdLoaded(levelPlayNativeAd, fourth as AdInfo?)
            }

            13 -> LinkHandler.b(first as LinkHandler?, third as String?, second as Runnable?, fourth as Runnable?)
            14 -> SmaatoSdkRepository.j(first as SmaatoSdkRepository?, second as SomaAdRequest?, third as Consumer<*>?, fourth as Consumer<*>?)

            15 -> `BaseAdLoader$assetDownloadListener$1`.b(first as File?, second as `BaseAdLoader$assetDownloadListener$1`?, third as DownloadRequest?, fourth as BaseAdLoader?)

            // The cast of first sits outside the try block, so a wrong controller type escapes
            // run(). A null or non-WebViewBase view, or a null event, throws inside the try block
            // and is only logged.
            16 -> (first as MraidController).let { controller ->
                val view = second as View?
                val event = third as MraidEvent?
                (fourth as MraidController.DisplayCompletionListener?).let { callback ->
                    try {
                        LogUtil.debug("MraidController", "mraidExpand")
                        (view as WebViewBase).sendClickCallBack(event!!.mraidActionHelper)
                        controller.e.expand(event.mraidActionHelper, a_2(7, controller, callback))
                    } catch (e: Exception) {
                        ByteStringConverter.logException(e, StringBuilder("mraidExpand failed at displayViewInInterstitial: "), "MraidController")
                    }
                }
            }

            else -> (first as MraidExpand).let { mraidExpand ->
                val url = third as String?
                val context = second as Context?
                val webView = mraidExpand.a
                // This branch is reached for every opcode outside 0 to 16, such as 17 or -1.
                val container = mraidExpand.b
                (fourth as CompletedCallBack?).let { callback ->
                    try {
                        val mraidVariableContainer: MraidVariableContainer = container.mraidVariableContainer
                        val currentState = mraidVariableContainer.currentState
                        // Expands only from a non-empty state other than loading, hidden or
                        // expanded. For example, "default" passes, while null, "" and "expanded"
                        // go to the skip log.
                        if (!TextUtils.isEmpty(currentState) && !currentState.equals("loading") && !currentState.equals("hidden") && !currentState.equals(
                                "expanded"
                            )
                        ) {
                            // Records the web view's current layout params on the container before
                            // the expand dialog is created.
                            container.setDefaultLayoutParams(webView.layoutParams)
                            // A null url keeps whatever launch url the container already holds.
                            if (url != null) {
                                mraidVariableContainer.urlForLaunching = url
                            }
                            // A non-Activity context or a finishing activity gets only the error
                            // log below. In that case no dialog is created and the callback is not
                            // told.
                            if (context is Activity && !context.isFinishing) {
                                mraidExpand.e = AdExpandedDialog(context, webView, mraidExpand.c)
                                mraidExpand.e.show()
                                // This runs only after show() returns, and it is skipped when
                                // callback is null.
                                callback?.expandDialogShown()
                            } else {
                                LogUtil.error(MraidExpand.TAG, "Context is not activity or activity is finishing, can not show expand dialog")
                            }
                        } else {
                            LogUtil.debug(MraidExpand.TAG, "handleExpand: Skipping. Wrong container state: $currentState")
                        }
                    } catch (e: Exception) {
                        ByteStringConverter.logException(e, StringBuilder("Expand failed: "), MraidExpand.TAG)
                    }
                }
            }
        }
    }
}
