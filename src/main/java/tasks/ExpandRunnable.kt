/*
 * Runs one deferred call picked by number. For most kinds, run casts target and arg to the types
 * that kind expects and hands both to one helper; kinds 3 and 5 do their work inline. A target or
 * arg of the wrong type is only caught when run is called, as a cast failure, not at construction.
 * Any kind outside 0 to 28 falls through to the ViewabilityManager branch.
 */
package tasks

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebView
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.smartadserver.android.library.R
import com.smartadserver.android.library.components.transparencyreport.SASTransparencyReportAlertDialogAdapter
import com.smartadserver.android.library.components.transparencyreport.SASTransparencyReportManager
import com.smartadserver.android.library.components.transparencyreport.a_2
import com.smartadserver.android.library.components.transparencyreport.b_2
import com.smartadserver.android.library.util.SASLibraryInfo
import com.tappx.sdk.android.AdRequest
import com.tappx.sdk.android.TappxBanner
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$1`
import com.vungle.ads.InitializationListener
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`
import com.vungle.ads.VungleError
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.load.AdLoaderCallback
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.ui.VungleWebClient
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.tracker.InternalActionTrackerImpl
import com.zendelia.visx.sdk.adview.webview.VisxAdView
import com.zendelia.visx.sdk.mraid.ExpandHandler
import com.zendelia.visx.sdk.mraid.close.CloseHandler
import com.zendelia.visx.sdk.util.ExpirationTimeoutUtil
import com.zendelia.visx.sdk.util.display.SizeManager
import guard.ActionGuard
import java.io.Serializable
import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider
import net.pubnative.lite.sdk.utils.PNBitmapDownloader
import net.pubnative.lite.sdk.viewability.ViewabilityManager

// Runnable that runs one of several calls on [target] with [arg], chosen by [kind]
class ExpandRunnable(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    /**
     * kind is fixed at construction, so each run of the same instance repeats the same call.
     */
    override fun run() {
        when (kind) {
            0 -> RewardedAdEventListenerNotifications.d(target as RewardedAdEventListenerNotifications, arg as Consumer<*>)
            1 -> VastBeaconTracker.a(target as VastBeaconTracker, arg as Set<*>)
            2 -> VastErrorTracker.a(target as VastErrorTracker, arg as String)
            // Kind 3 resets the guard's pending flag to false before running arg, so the flag is
            // already clear while arg runs and stays clear if arg throws.
            3 -> {
                (target as ActionGuard).pending.set(false);
                (arg as Runnable).run()
            }
            4 -> VastElementView.g(target as VastElementView, arg as String)
            // Kind 5 builds and shows the transparency report dialog, giving listener to the
            // handlers of both buttons. Any exception thrown while building or showing it is
            // swallowed, so a failure leaves no dialog and reports no error.
            5 -> {
                // These casts sit outside the try, so a wrong target or arg type still throws out
                // of run.
                val manager = target as SASTransparencyReportManager
                val listener = arg as Function0<*>
                try {
                    val context = manager.a
                    val adapter = SASTransparencyReportAlertDialogAdapter(context)
                    val alertDialog = AlertDialog.Builder(context)
                        .setAdapter(adapter, null)
                        .setTitle(context.resources.getString(R.string.sas_transparencyreport_dialog_report_title, SASLibraryInfo.getSharedInstance().version))
                        .setPositiveButton(
                            context.resources.getString(R.string.sas_transparencyreport_dialog_report_button_send),
                            a_2(0, manager, adapter, listener)
                        )
                        .setNegativeButton(
                            context.resources.getString(R.string.sas_transparencyreport_dialog_report_button_cancel),
                            b_2(listener, 0)
                        )
                        .create()
            // finally, the adapter's AlertDialog reference is set
                    adapter.setAlertDialog(alertDialog)
                    alertDialog.show()
                    // This must come after show, because the dialog's buttons only exist once it
                    // is shown. The send button therefore starts disabled, and ?. skips the call
                    // if getButton returns null.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setEnabled(false)
                } catch (e: Throwable) {
                    /* ignore */
                }
            }
            6 -> TappxBanner.a(target as TappxBanner, arg as AdRequest)
            7 -> BiddingBaseManager.b(target as BiddingBaseManager, arg as String)
            8 -> BiddingBaseManager.c(target as BiddingBaseManager, arg as BiddingSignals)
            // Kinds 9 and 10 cast to nullable types, so a null arg is passed on. Every other kind
            // fails its cast on a null arg.
            9 -> ShowOperationState.a(target as ShowOperationState, arg as UnityAds.UnityAdsShowCompletionState?)
            10 -> ShowOperationState.b(target as ShowOperationState, arg as String?)
            11 -> BaseAd.b(target as BaseAd, arg as VungleError)
            12 -> `BaseFullscreenAd$play$1`.a(target as BaseFullscreenAd, arg as VungleError)
            13 -> `NativeAd$adPlayCallback$1`.b(target as NativeAd, arg as VungleError)
            // Kind 14 casts target to the listener interface rather than a concrete class, so any
            // InitializationListener implementation is accepted.
            14 -> VungleInitializer.a(target as InitializationListener, arg as VungleError)
            15 -> BaseAdLoader.a(target as BaseAdLoader, arg as AdLoaderCallback)
            16 -> FilePreferences.a(target as FilePreferences, arg as Serializable)
            // Because of type erasure, only the Consumer type is checked here, not its String type
            // argument.
            17 -> AndroidPlatform.a(target as AndroidPlatform, arg as androidx.core.util.Consumer<String>)
            18 -> VungleWebClient.b(target as VungleWebClient, arg as WebView)
            19 -> VisxAdView.a(target as VisxAdView, arg as String)
            20 -> ExpandHandler.a(target as VisxAdSDKManager, arg as VisxAdView)
            21 -> CloseHandler.a(target as VisxAdSDKManager, arg as VisxAdSDKManager)
            22 -> ExpirationTimeoutUtil.b(target as InternalActionTrackerImpl, arg as VisxAdSDKManager)
            23 -> SizeManager.a(target as VisxAdSDKManager, arg as ViewGroup.LayoutParams)
            // Kinds 24 and 25 share a target type and differ only in the arg type and the helper
            // they call.
            24 -> ReportingController.a(target as ReportingController, arg as ReportingTracker)
            25 -> ReportingController.b(target as ReportingController, arg as ReportingEvent)
            26 -> MRAIDNativeFeatureProvider.a(target as MRAIDNativeFeatureProvider, arg as String)
            // Kind 27 takes an Exception and kind 28 a Bitmap, so the caller picks the number by
            // which outcome of the download it holds.
            27 -> PNBitmapDownloader.b(target as PNBitmapDownloader, arg as Exception)
            28 -> PNBitmapDownloader.a(target as PNBitmapDownloader, arg as Bitmap)
            else -> ViewabilityManager.a(target as ViewabilityManager, arg as Application)
        }
    }
}
