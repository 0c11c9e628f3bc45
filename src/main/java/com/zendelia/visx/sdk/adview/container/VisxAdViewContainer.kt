/*
 * Hosts an ad view as a RelativeLayout and passes its view events (first real size, collapse to
 * zero size, rotation, destroy, closing of an expanded ad, a consumed interstitial) to a single
 * Callback. setCallback must run before any of these events reach the container, because every
 * forwarding method reads the lateinit callback. onSizeChanged turns size changes into either a
 * close event or a one-time size-initialized event. A transparent background is set at
 * construction unless one already exists.
 */
package com.zendelia.visx.sdk.adview.container

import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.effect.UnderstitialHandler
import com.zendelia.visx.sdk.adview.webview.VisxAdView

class VisxAdViewContainer(manager: VisxAdSDKManager) : RelativeLayout(manager.context) {
    var modalViewCallback: ModalViewCallback? = null
    /**
     * Any forwarding method called before setCallback throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: Callback

    /**
     * Stays true after the first report, so onSizeInitialized fires at most once per container,
     * even if the size later drops to 0x0 and grows again.
     */
    private var sizeInitialized = false
    var understitialHandler: UnderstitialHandler? = null

    init {
        ensureTransparentBackground()
    }

    interface Callback {
        fun onSizeInitialized(w: Int, h: Int)
        fun onDestroy()
        fun onClosed()
        fun onCloseExpandedAd()
        fun onRotate(orientation: String?)
        fun interstitialConsumed()
    }

    interface ModalViewCallback {
        fun onClosed()
    }

    /**
     * Check if a background was set for this view, if not set transparent background.
     */
    private fun ensureTransparentBackground() {
        if (background == null) {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun setCallback(cb: Callback) {
        callback = cb
    }

    /**
     * A VisxAdView first clears every existing child, so earlier views are dropped. Other views
     * are appended, and null is ignored.
     */
    fun addCustomView(view: View?) {
        view?.let {
            if (view is VisxAdView) {
                removeAllViews()
                addView(view)
            } else {
                  addView(view)
            }
        }
    }

    fun interstitialConsumed() {
      callback.interstitialConsumed()
    }

    fun onCloseExpandedAd() {
        callback.onCloseExpandedAd()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Other orientation values are not forwarded, such as ORIENTATION_UNDEFINED.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
            newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        ) {
            callback.onRotate(if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait")
        }
    }

    fun onDestroy() {
        callback.onDestroy()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A collapse to 0x0 from a real size counts as a close. For example, 320x50 to 0x0 calls
        // onClosed, while 0x0 to 0x0 does not.
        if (w == 0 && h == 0) {
            if (oldw != 0 && oldh != 0) {
                callback.onClosed()
            }
        }
        // This fires only on a change from 0x0 to a real size, for example 0x0 to 320x50, and only
        // the first time.
        if (oldw == 0 && oldh == 0 && w != 0 && h != 0 && !sizeInitialized) {
            sizeInitialized = true
            // an uninitialized callback fails here, outside of the try block
            val initializedCallback = callback
            // Anything the callback throws is logged and not propagated, so the layout pass
            // continues.
            try {
                initializedCallback.onSizeInitialized(w, h)
            } catch (e: RuntimeException) {
                Log.e("VISX_SDK --->", "VIS.X SDK failed : RuntimeException.", e);
            } catch (e: Exception) {
                Log.e("VISX_SDK --->", "VIS.X SDK failed : Caught Exception.", e);
            } catch (e: Error) {
                Log.e("VISX_SDK --->", "VIS.X SDK failed : Uncaught Error.", e);
            }
        }
    }

}
