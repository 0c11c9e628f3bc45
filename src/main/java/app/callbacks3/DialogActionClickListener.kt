/*
 * Routes clicks for several screens and ad views through one listener type. kind picks the branch,
 * and target is cast to the type that branch expects. Kind 0 finishes a WinActivity after a button
 * sound. Kinds 1 to 5 pass the click to native ad, container, VAST, video and MRAID resize
 * objects. Any other kind toggles a VolumeControlView.
 */
package app.callbacks3

import android.view.View
import it.midanix.enigmisticacruciverba.SoundManager
import it.midanix.enigmisticacruciverba.WinActivity
import net.pubnative.lite.sdk.models.NativeAd
import net.pubnative.lite.sdk.views.CloseableContainer
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast
import org.prebid.mobile.api.rendering.VideoView
import org.prebid.mobile.rendering.mraid.methods.MraidClose
import org.prebid.mobile.rendering.mraid.methods.MraidResize
import org.prebid.mobile.rendering.views.VolumeControlView

/** Shared OnClickListener for WinActivity and ad SDK views, selected by [kind]. */
class DialogActionClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Each branch casts target without checking, so a target of the wrong type for kind throws
     * ClassCastException here.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as WinActivity
                SoundManager.getInstance(activity).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                activity.finish()
            }

            1 -> (target as NativeAd).onNativeClick(view)

            2 -> CloseableContainer.a(target as CloseableContainer, view)

            3 -> ViewControllerVast.a(target as ViewControllerVast, view)

            4 -> VideoView.a(target as VideoView)

            // Builds an MraidClose from the values in c and d and closes through JavaScript first.
            // Only after that does it call interstitialClosed on e with the same view.
            5 -> {
                val mraidResize = target as MraidResize
                val adView = mraidResize.c
                val mraidClose = MraidClose(adView.context, mraidResize.d, adView)
                mraidClose.closeThroughJS()
                mraidResize.e.interstitialClosed(adView)
            }

            else -> {
                val volumeControlView = target as VolumeControlView
                // Any state other than MUTED counts as unmuted, so a click in that state mutes.
                if (volumeControlView.c == VolumeControlView.VolumeState.MUTED) {
                    volumeControlView.unMute()
                } else {
                    volumeControlView.mute()
                }
            }
        }
    }
}
