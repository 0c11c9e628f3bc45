/*
 * Shows a prepared interstitial ad container full screen. onCreate reads the ad unit id and a
 * fallback color from the intent extras, gets the container for that id from VisxAdSDKManager, and
 * moves it out of any earlier parent into a new RelativeLayout. It then sets the background from
 * the remote placement configuration or from the fallback color. Every exit goes through close(),
 * both from the container's ModalViewCallback and when setup cannot continue. close() destroys the
 * container, empties the root layout and finishes the activity.
 */
package com.zendelia.visx.sdk.adview.modal

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer
import com.zendelia.visx.sdk.adview.webview.VisxAdView
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler

/**
 * Activity that displays the ad container of an interstitial.
 */
class VisxInterstitialActivity : Activity() {

    /**
     * Container looked up for the ad unit id; it stays null if the manager returns none, and then
     * close() skips its onDestroy call.
     */
    private var adViewContainer: VisxAdViewContainer? = null
    private var modalViewCallback: VisxAdViewContainer.ModalViewCallback? = null
    /**
     * Assigned only when a container with a child view is found, so other paths must check
     * isInitialized before using it.
     */
    private lateinit var rootView: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adUnitId = intent.extras?.getString("ad_unit_id_key")
        val defaultColor = intent.extras?.getInt("color_key") ?: Color.TRANSPARENT

        // Without an ad unit id no container can be looked up, so the activity ends before any
        // window setup.
        if(adUnitId == null) {
            VISXLog.d("$TAG onCreate failed. AdUnitId is null")
            finish()
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // before Api 30 use the deprecated API before inset controller is available
            @Suppress("DEPRECATION")
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Handed to the container so that the ad itself can close this activity through close().
        modalViewCallback = object : VisxAdViewContainer.ModalViewCallback {
            override fun onClosed() {
                close()
            }
        }
        adViewContainer = VisxAdSDKManager.getInterstitialContainer(adUnitId)
        // A container with no first child has no ad view to show, so the activity closes and the
        // container is marked as consumed.
        adViewContainer?.let { container ->
            if (container.getChildAt(0) != null) {
                container.modalViewCallback = modalViewCallback
                rootView = RelativeLayout(this)
                // A view can have only one parent, so detaching it first keeps addView from
                // throwing when the container is still attached elsewhere.
                if(container.parent != null){
                    (container.parent  as ViewGroup).removeView(container)
                }

                rootView.addView(container)
                rootView.layoutParams = FrameLayout.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                setContentView(rootView)

                // apply background color
                if (RemoteConfigHandler.instance != null && adUnitId.isNotEmpty()) {
                    val placementParams = RemoteConfigHandler.instance?.getConfigurationsFor(adUnitId, "placement")
                    // An empty or missing placement list, or no remote config at all, falls back
                    // to the intent color.
                    if (!placementParams.isNullOrEmpty()) {
                        // placement parameters without a background entry leave the background untouched
                        val paramBackgroundColor = placementParams.find { it.key == "interstitial.background" && it.dataType == "String" }
                        if (paramBackgroundColor != null) {
                            try {
                                val paramValue = (paramBackgroundColor.value as String)
                                // An unknown color string or a value that is not a String throws
                                // here, and the catch then leaves the background unchanged.
                                val colorInt = Color.parseColor(paramValue)
                                applyBackgroundColor(colorInt)
                            } catch (ex: Exception) {
                                VISXLog.e("Color int resource for Interstitial Ad cannot be applied")
                            }
                        }
                    } else {
                        applyBackgroundColor(defaultColor)
                    }
                } else {
                    applyBackgroundColor(defaultColor)
                }

                // From API 30 the status bar is hidden through the insets controller, once content
                // is set, instead of the flags used above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.hide(WindowInsets.Type.statusBars())
                }

            } else {
                close()
                container.interstitialConsumed()
            }
        } ?: run {
            VISXLog.d("Visx AdViewContainer in Interstitial is null. Closing Interstitial Modal")
            close()
        }
    }

    /**
     * Applies the background color of the activity.
     *
     * @param colorInt Color int (negative) or color resource id; 0 leaves the background unchanged.
     */
    private fun applyBackgroundColor(colorInt: Int) {
        // Negative values are packed ARGB colors, since any alpha of 0x80 or more sets the sign
        // bit (opaque red 0xFFFF0000 is negative). Positive values are resolved as color resource
        // ids. Callers reach this only after rootView is assigned.
        val color = when {
            colorInt == Color.TRANSPARENT -> {
                return
            }
            colorInt < 0 -> {
                colorInt
            }
            else -> {
                ContextCompat.getColor(this, colorInt)
            }
        }
        rootView.setBackgroundColor(color)
    }

    /**
     * Clears the rootview, calls adViewContainer.onDestroy, and finally finishes the activity.
     */
    private fun close() {
        adViewContainer?.onDestroy()
        // close() can run from the null-container and no-child paths before rootView is assigned.
        if(::rootView.isInitialized) {
            runOnUiThread { rootView.removeAllViews() }
        }
        finish()
    }

    /**
     * Handles the back press of the device.
     */
    override fun onBackPressed() {
        // The default handling finishes the activity; the back press is then forwarded to the ad's
        // JavaScript if its first child is a VisxAdView.
        super.onBackPressed()
        // pass back to js
        (adViewContainer?.getChildAt(0) as? VisxAdView)?.runJavascript("""mraid.fireEvent('visxOnBackPressed');""")
    }

    companion object {
        const val TAG = "VisxInterstitialActivity"
    }
}
