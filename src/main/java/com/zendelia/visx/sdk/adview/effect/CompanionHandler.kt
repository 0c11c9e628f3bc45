/*
 * Shows an HTML companion ad as a sticky strip over the host activity. A WebView and a close
 * button sit in a content layout, inside a transparent container added to the window's decor view
 * at the anchor's window position. The first showSticky call builds these views on the UI thread.
 * A global-layout listener on the container then measures it, computes the rise offset, and either
 * runs the entry animation or, when the MRAID state is expanded or resized, hides the content.
 * Later calls only replay the entry animation, while hideWithAnimation, the close button and
 * hideViews take the strip away.
 */
package com.zendelia.visx.sdk.adview.effect

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.iab.omid.library.yoc.adsession.FriendlyObstructionPurpose
import com.quanorel.sdk.LogHelper
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.mraid.close.CloseEventRegion
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler
import com.zendelia.visx.sdk.remote_config.validator.ConfigValidatorUtil
import com.zendelia.visx.sdk.util.Convert
import com.zendelia.visx.sdk.util.display.DisplayUtil
import com.zendelia.visx.sdk.util.omsdk.OMSDKUtil

import kotlin.math.roundToInt

class CompanionHandler(
    private val manager: VisxAdSDKManager,
    private val html: String,
    width: String,
    height: String
) {

    /**
     * Can be assigned before showSticky; createStickyViews creates a new WebView only while this
     * is still null.
     */
    var webView: WebView? = null
    /**
     * The view that every enter and exit animation moves; it holds the WebView and the close
     * button and is sized widthPx by heightPx.
     */
    private var contentLayout: RelativeLayout? = null

    /**
     * Parsed size times the manager's density, e.g. "50" at density 2.0 gives 100f; a non-positive
     * or unparsable size gives 0.
     */
    private val heightPx = parseSize(height) * manager.density
    private val widthPx = parseSize(width) * manager.density

    /**
     * Lets the layout listener run the entry animation only on its first pass; that pass clears it
     * whatever the MRAID state was.
     */
    private var pendingAnimation = true

    /**
     * Cleared only when the close button is clicked while the manager has an ad view.
     */
    var stickyActive = true
    /**
     * Assigned only in createCloseButton, so showSticky must have built the views before hideViews
     * or an animation callback reads it.
     */
    lateinit var closeButton: Button

    /**
     * Set at the end of the first layout pass; showSticky uses it to choose between building the
     * views and replaying the animation.
     */
    private var initialized = false

    /**
     * Transparent container laid over the anchor; added to the decor view and registered as a
     * friendly obstruction.
     */
    private var containerLayout: RelativeLayout? = null
    /**
     * Kept with layoutListener so animateSticky can unregister the one-shot listener.
     */
    private var layoutObserver: ViewTreeObserver? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Measured container height from the latest layout pass; animateSticky pins the content's
     * bottom edge to it.
     */
    private var containerHeight: Int = 0
    /**
     * translationY target of the rising entry, and the base of the rising exit.
     */
    private var riseOffset: Float = 0f

    companion object {
        private const val TAG = "CompanionHandler"
        /**
         * Returns the parsed value only when it is positive, so "0" or "-10" gives 0; a
         * NumberFormatException is logged and also gives 0.
         */
        fun parseSize(size: String?): Int =
            try {
                if (Convert.parseIntOrZero(size) > 0) {
                    Convert.parseIntOrZero(size)
                } else {
                    0
                }
            } catch (e: NumberFormatException) {
                LogHelper.log(
                    VISXLog,
                    "Value for CompanionHandler size is not number",
                    "msg",
                    "VISX_SDK --->",
                    "Value for CompanionHandler size is not number"
                )
                0
            }
    }


    /**
     * Runs at construction, before any view exists; it only reads configuration and logs.
     */
    init {
        checkRemoteConfig()
    }

    private fun loadBase64Html(base64: String) {
        webView?.loadData(base64, "text/html; charset=utf-8", "base64")
    }


    /**
     * Removes the layout listener first, when its observer is still alive, so later layout passes
     * cannot restart the entry.
     */
    private fun animateSticky(direction: String) {
        if (layoutObserver != null && layoutListener != null) {
            if (layoutObserver!!.isAlive) {
                layoutObserver!!.removeOnGlobalLayoutListener(layoutListener)
                layoutListener = null
                layoutObserver = null
            }
        }

        // Puts the content's bottom at the container's bottom, e.g. containerHeight 800 and
        // heightPx 100 give y = 700.
        contentLayout?.y = containerHeight - heightPx
        contentLayout?.x = 0f

        var animator:ViewPropertyAnimator? = null
        if (direction == "left-to-right") {
            // Setting x to minus the width parks the content just past the left edge; animating
            // translationX to 0 slides it back to its laid-out position over 500 ms.
            contentLayout?.x = -contentLayout?.width!!.toFloat()
            animator = contentLayout?.animate()?.translationX(0f)?.setListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // The views were left INVISIBLE by createStickyViews and appear only once the
                    // slide begins.
                    contentLayout?.visibility = View.VISIBLE
                    webView?.visibility = View.VISIBLE
                    closeButton.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(v: Animator) {}
                override fun onAnimationCancel(v: Animator) {}
                override fun onAnimationRepeat(v: Animator) {}
            })
            animator?.duration = 500
        } else if (direction == "right-to-left") {
            contentLayout?.x = contentLayout?.width!!.toFloat()
            animator = contentLayout?.animate()?.translationX(0f)?.setListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    contentLayout?.visibility = View.VISIBLE
                    webView?.visibility = View.VISIBLE
                    closeButton.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(v: Animator) {}
                override fun onAnimationCancel(v: Animator) {}
                override fun onAnimationRepeat(v: Animator) {}
            })
            animator?.duration = 500
        } else {
            // Any other direction string rises from below: the content starts one own height
            // lower, e.g. 700 + 100 = 800, just under the container, then translationY animates to
            // riseOffset.
            contentLayout?.y = containerHeight - heightPx + contentLayout?.height!!

            animator = contentLayout?.animate()?.translationY(riseOffset)?.setListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    contentLayout?.visibility = View.VISIBLE
                    webView?.visibility = View.VISIBLE
                    closeButton.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(v: Animator) {}
                override fun onAnimationCancel(v: Animator) {}
                override fun onAnimationRepeat(v: Animator) {}
            })
            animator?.duration = 500
        }

        // Logged and announced through MRAID as soon as the animation is set up, not when it ends.
        VISXLog.log(
            LogType.REMOTE_LOGGING,
            TAG,
            "BrandedTakeoverSuccess",
            VisxLogLevel.DEBUG,
            "showBrandedTakeoverSticky",
            manager
        )

        manager.adView?.runJavascript("mraid.fireEvent('visxStickyIsDisplayed');")
    }

    private fun createCloseButton() {
        // The button comes from CloseEventRegion for this WebView, and its clicks go to
        // onCloseClicked.
        closeButton = CloseEventRegion.createCloseButton(manager, webView)
        closeButton.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * Builds decor view → containerLayout → contentLayout → WebView and close button, then waits
     * for a layout pass before animating.
     */
    private fun createStickyViews(direction: String) {
        if (webView == null) {
            webView = WebView(manager.context)
            webView!!.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        webView!!.id = 51
        webView!!.setBackgroundColor(Color.TRANSPARENT)
        webView!!.settings.javaScriptEnabled = true

        if (contentLayout == null) {
            contentLayout = RelativeLayout(manager.context)
        }

        // Kept invisible so nothing shows before the entry animation's start callback.
        webView!!.visibility = View.INVISIBLE
        contentLayout!!.visibility = View.INVISIBLE

        contentLayout!!.layoutParams = LinearLayout.LayoutParams(widthPx.roundToInt(), heightPx.roundToInt())
        webView!!.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        val activity = manager.activity
        val rootView = activity?.window?.decorView as ViewGroup

        containerLayout = RelativeLayout(manager.context)

        val location = IntArray(2)
        val anchorHeight: Int
        // With an anchor, its height and window position are used; without one, the decor view's
        // height minus the status bar and the decor's own position.
        if (manager.anchorView != null) {
            anchorHeight = manager.anchorView!!.height
            manager.anchorView?.getLocationInWindow(location)
        } else {
            anchorHeight = rootView.height - DisplayUtil.getStatusBarHeight(manager.context)
            rootView.getLocationInWindow(location)
        }

        // A RecyclerView anchor keeps its full height; any other case also subtracts the status
        // bar, e.g. no anchor, decor 2000, status bar 60 and pendingHeight 0 give 2000 − 60 − 60 =
        // 1880.
        val pendingHeight = if (manager.anchorView is RecyclerView) {
            anchorHeight + manager.pendingHeight
        } else {
            anchorHeight - DisplayUtil.getStatusBarHeight(manager.context) + manager.pendingHeight
        }

        containerLayout!!.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            pendingHeight
        )

        rootView.addView(containerLayout)

        // The decor view spans the window, so the anchor's window y places the container directly
        // over it.
        val adaptedYPosition = location[1].toFloat()
        containerLayout!!.y = adaptedYPosition

        val omSession = manager.omSession
        // Declared to the OM SDK session as a friendly obstruction so the overlay is not counted
        // as covering the ad.
        OMSDKUtil.addFriendlyObstruction(
            containerLayout,
            omSession,
            FriendlyObstructionPurpose.OTHER,
            "Transparent Anchor View Mirror for CompanionAd"
        )

        layoutObserver = containerLayout!!.viewTreeObserver

        // Fires on each global layout of the container until animateSticky removes it.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            containerHeight = containerLayout?.getMeasuredHeight() ?: 0

            // A RecyclerView anchor measures against the container, other anchors against the
            // screen, e.g. 940 − 100 − 50 gives riseOffset 790.
            riseOffset = if (manager.anchorView is RecyclerView) {
                (containerLayout?.getMeasuredHeight() ?: 0) - heightPx - manager.minHeight
            } else {
                DisplayUtil.getScreenSize(manager).height - heightPx - manager.minHeight
            }

            when (manager.mraidState) {
                // In this branch animateSticky is not called, so the listener stays registered,
                // but pendingAnimation being false keeps later passes from animating.
                MraidProperties.State.EXPANDED, MraidProperties.State.RESIZED -> {
                    Log.i("VISX_SDK --->", "CompanionHandler dismissed, state resize or expand")
                    hideWithAnimation("rising-up")
                }
                else -> {
                    if (pendingAnimation) {
                        animateSticky(direction)
                    }
                }
            }

            initialized = true
            pendingAnimation = false
        }

        // Registered before the WebView and content are attached; it fires on a later layout pass,
        // once the container has a measured height.
        layoutObserver?.addOnGlobalLayoutListener(layoutListener!!)

        // The load is posted to the WebView, so it runs after this method has attached the views.
        loadHtmlAsync()
        contentLayout!!.addView(webView)
        containerLayout!!.addView(contentLayout)
        createCloseButton()
        contentLayout!!.addView(closeButton)
    }

    private fun loadHtmlAsync() {
        // The HTML is encoded as UTF-8 bytes to Base64 without padding, matching the "base64"
        // encoding passed to loadData.
        val encoded = Base64.encodeToString(
            html.toByteArray(Charsets.UTF_8),
            Base64.NO_PADDING
        )
        webView?.post { loadBase64Html(encoded) }
    }

    private fun checkRemoteConfig() {
        // Returns early without a RemoteConfigHandler instance or without configurations for this
        // auid's placement.
        val instance = RemoteConfigHandler.instance
        if (instance == null) {
            return
        }

        val configs = instance.getConfigurationsFor(
            manager.auid,
            "placement"
        )

        if (configs.isEmpty()) {
            return
        }

        for (config in configs) {
            // A Boolean "inline.disableBrandedTakeover" entry only triggers
            // ConfigValidatorUtil.log; no field here changes.
            if (config.type == "Boolean" && config.key == "inline.disableBrandedTakeover") {
                ConfigValidatorUtil.log()
            }
        }
    }

    /**
     * Does nothing before contentLayout exists; unknown direction strings leave the content where
     * it is.
     */
    fun hideWithAnimation(direction: String) {
        if (contentLayout == null) {
            return
        }

        val animator = contentLayout!!.animate()
        when (direction) {
            "left-to-right" -> {
                // A left-to-right exit leaves by the right edge, moving one full width over 500
                // ms.
                animator.translationX(contentLayout!!.width.toFloat())
                    .setDuration(500)
            }

            "right-to-left" -> {
                animator.translationX((-contentLayout!!.width).toFloat())
                    .setDuration(500)
            }

            "rising-up" -> {
                // Rises out of view, e.g. riseOffset 790 and height 100 give translationY 890,
                // then hides all three views when the animation ends.
                animator
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            contentLayout?.visibility = View.INVISIBLE
                            webView?.visibility = View.INVISIBLE
                            closeButton.visibility = View.INVISIBLE
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    })
                    .translationY(riseOffset + contentLayout!!.height)
                    .setDuration(500)
            }

            else -> {}
        }
    }

    private fun onCloseClicked(view: View) {
        // The hide always runs; the MRAID event and the stickyActive change need an ad view.
        hideWithAnimation("rising-up")

        val adView = manager.adView
        if (adView != null) {
            adView.runJavascript("mraid.fireEvent('visxStickyIsClosed');")
            stickyActive = false
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun showSticky(animation: String, direction: String) {
        if (!initialized) {
            val activity = manager.activity
            activity?.runOnUiThread {
                buildStickyOnUiThread(animation, direction)
            }
        } else {
            val layout = contentLayout
            if (layout != null) {
                val activity = manager.activity
                activity?.runOnUiThread {
                    animateStickyDeferred(direction)
                }
            } else {
                // Reached when initialized is set but contentLayout is null; the failure is logged
                // and nothing is shown.
                VISXLog.log(
                    LogType.REMOTE_LOGGING,
                    TAG,
                    "BrandedTakeoverFailed : Branded takeover not initialized",
                    VisxLogLevel.NOTICE,
                    "showBrandedTakeoverSticky",
                    manager
                )
            }
        }
    }

    private fun buildStickyOnUiThread(animation: String, direction: String) {
        createStickyViews(direction)
    }

    private fun animateStickyDeferred(direction: String) {
        animateSticky(direction)
    }

    /**
     * Hides without animation by setting GONE, container included; the views stay attached to the
     * decor view.
     */
    fun hideViews() {
        manager.activity?.runOnUiThread {
            applyHiddenState()
        }
    }


    private fun applyHiddenState() {
        contentLayout?.visibility = View.GONE
        webView?.visibility = View.GONE
        closeButton.visibility = View.GONE
        containerLayout?.visibility = View.GONE
    }


}
