/*
 * A WebView that hosts ad markup and drives the page's mraid and non_mraid JavaScript objects.
 * Every outgoing call goes through runJavascript. State, viewability, default position, size
 * changes and error or warning events are all turned into scripts sent that way. Viewability comes
 * from a ViewableStateThread that is started whenever the view becomes visible and stopped on any
 * other visibility change or on detach; it calls back onViewableChange. Exposure values given to
 * setExposedPercentage reach the listeners of exposureChangeObservable only when they differ from
 * the stored value. The animating flag keeps onSizeChanged silent during an animation, and
 * onAnimationEnd reports the final size instead.
 */
package com.zendelia.visx.sdk.adview.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.ViewableStateThread
import com.zendelia.visx.sdk.adview.viewability.ExposureChangeObservable
import com.zendelia.visx.sdk.javascriptbridge.JavaScriptBridge
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogEvent
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.util.display.DisplayUtil

import java.lang.ref.WeakReference

import kotlin.math.roundToLong

import org.json.JSONObject

@SuppressLint("ViewConstructor")
class VisxAdView(
    context: Context,
    javaScriptBridge: JavaScriptBridge?,
    visxAdSDKManager: VisxAdSDKManager
) :
    WebView(context), ViewableStateThread.ViewableChangeListener {

    /**
     * A weak reference, so the view does not keep the manager alive; it is handed to each new
     * ViewableStateThread.
     */
    val managerRef: WeakReference<VisxAdSDKManager> = WeakReference(visxAdSDKManager)

    /**
     * The view starts invisible and transparent; the later change to visible is what starts
     * viewability tracking in onVisibilityChanged.
     */
    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        with(settings) {

            javaScriptEnabled = true // Define that JavaScript is enabled
            mediaPlaybackRequiresUserGesture =
                false // allow media playback without a user gesture

        }

        if (javaScriptBridge != null) {
            // Scripts in the page reach the bridge as the global object mraid_bridge; without a
            // bridge the view still works but only logs a remote warning.
            addJavascriptInterface(javaScriptBridge, "mraid_bridge")
        } else {
            VISXLog.logEvent(
                LogType.REMOTE_LOGGING, logTag,
                event = VisxLogEvent.WEB_VIEW_JS_BRIDGE_NOT_FOUND.message,
                logLevel = VisxLogLevel.WARNING, methodName = "constructor",
                refLogInfo = visxAdSDKManager
            )
        }

        visibility = View.INVISIBLE
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setFocusedElementType(focus: String) {
        Focus.isFocusableElement(focus)
    }

    fun setState(state: MraidProperties.State) {
        // The state's string form is placed inside single quotes in the script.
        runJavascript("mraid.setState('$state');")
    }

    fun setViewable(isViewable: Boolean) {
        // The typeof guard turns this into a no-op on pages that define no non_mraid object.
        val script = "if(typeof non_mraid !== 'undefined') " +
                "\tnon_mraid.setViewable($isViewable);"
        runJavascript(script)
    }

    /**
     * fireError and fireWarning both build a message and action map that fireEvent turns into a
     * JSON object literal.
     */
    fun fireError(message: String, action: String) {
        val properties = HashMap<String, String>()
        properties["message"] = message
        properties["action"] = action

        fireEvent("error", properties)
    }

    fun fireWarning(message: String, action: String) {
        val properties = HashMap<String, String>()
        properties["message"] = message
        properties["action"] = action

        fireEvent("warning", properties)
    }

    fun runJavascript(js: String) {
        // post runs the script on the UI thread in the order the calls were made; because the
        // script is loaded as a javascript: URL, the caller gets no result back.
        post { loadUrl("javascript:$js") }
    }

    enum class Focus {
        INPUT, SELECT;

        companion object {
            // True when the focused element is an input or a select element
            fun isFocusableElement(focus: String): Boolean =
                focus.contains("input") || focus.contains("select")
        }
    }

    fun fireEvent(event: String, properties: HashMap<String, String>) {
        // For example, message "x" and action "y" give mraid.fireEvent('error',
        // {"message":"x","action":"y"}).
        val jsonObject = JSONObject(properties as Map<*, *>)
        val command = "mraid.fireEvent('$event', $jsonObject);"
        runJavascript(command)
    }

    // Listen for exposure change only when visible
    var viewableStateThread: ViewableStateThread? = null
    /**
     * Pixels per dp, used to turn sizeChange values into dp; for example, 640 px at density 2.0 is
     * reported as 320.
     */
    private val density: Float = context.resources.displayMetrics.density

    // Animation handling
    @Volatile
    private var animating = false

    /**
     * Reading this property only sends mraid.getAbsoluteScreenSize() to the page; it returns no
     * value.
     */
    val absoluteScreenSize: Unit
        get() = runJavascript("mraid.getAbsoluteScreenSize()")

    /**
     * Reports the default position once layout has happened.
     */

    fun setDefaultPosition(rootViewRect: Rect) {
        // The listener runs on every layout pass and removes itself only after a pass with nonzero
        // width and height, so the position is reported once.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val locationOnScreen = IntArray(2)
                getLocationOnScreen(locationOnScreen)

                if (width != 0 && height != 0) {
                    // The position is taken relative to rootViewRect's top-left corner and then
                    // converted to dp; for example, screen x 300 with root left 100 gives 200 px,
                    // which is 100 dp at density 2.
                    val x = DisplayUtil.toDp((locationOnScreen[0] - rootViewRect.left), context)
                    val y = DisplayUtil.toDp((locationOnScreen[1] - rootViewRect.top), context)
                    val width = DisplayUtil.toDp(width, context)
                    val height = DisplayUtil.toDp(height, context)

                    val position =
                        """{ "x" : $x , "y" : $y , "width" : $width , "height" : $height }"""
                    // The JSON is passed as a single-quoted string, not as an object literal.
                    runJavascript("non_mraid.setDefaultPosition('$position');")

                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Returns the current exposure, or 0 if no viewability thread is running.
     */
    fun getExposureChange(): Double {
        // Returns 0.0 when there is no thread or the thread has no viewability manager.
        return viewableStateThread?.viewabilityManager?.rawExposure ?: 0.0
    }

    // region Overrides
    override fun loadUrl(url: String) {
        super.loadUrl(url)
    }

    override fun onAnimationEnd() {
        super.onAnimationEnd()
        // Cleared before reporting, so later size changes are reported again by onSizeChanged.
        animating = false

        val width = width
        val height = height

        // Reports the final size once, because onSizeChanged suppressed the sizes in between while
        // animating.
        runJavascript(
            "mraid.fireEvent('sizeChange', " +
                    "{'width':${(width / density).roundToLong()}, " +
                    "'height':${(height / density).roundToLong()}});"
        )
    }

    override fun onAnimationStart() {
        super.onAnimationStart()
        animating = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDetachedFromWindow() {
        // A live thread is flagged, interrupted and dropped; a reference to a thread that has
        // already finished is left in place.
        viewableStateThread?.let {
            if (it.isAlive) {
                it.stopped = true
                it.interrupt()
                viewableStateThread = null
            }
        }

        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)

        //Do not react on size change while animating.
        if (ow != 0 && oh != 0 && !animating) {
            // The first sizing, where the old width or height is 0, is not reported.
            runJavascript(
                "mraid.fireEvent('sizeChange', " +
                        "{'width':${(w / density).roundToLong()}, " +
                        "'height':${(h / density).roundToLong()}});"
            )
        }
    }

    override fun onViewableChange(viewable: Boolean) {
        setViewable(viewable)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        viewableStateThread?.let {
            // On a visibility change the live thread is only flagged to stop, not interrupted, and
            // its reference is cleared so a new thread can replace it.
            if (it.isAlive) {
                it.stopped = true
                viewableStateThread = null
            }
        }

        if (visibility == View.VISIBLE) {
            // A new thread is started each time the view becomes VISIBLE; INVISIBLE or GONE
            // instead reports non-viewable to the page.
            viewableStateThread = ViewableStateThread(this, managerRef)
            viewableStateThread?.start()
        } else {
            setViewable(false)
        }
    }
 // endregion

    fun setExposedPercentage(exposedPercentage: Double) {
        // Handle observers only when exposure changes
                if (exposedPercentage != exposureChangeObservable.exposedPercentage) {
                    // The value is stored before the listeners run, so a listener that reads the
                    // observable sees the new value.
                    exposureChangeObservable.exposedPercentage = exposedPercentage
                    for (listener in exposureChangeObservable.listeners) {
                        listener.onExposureChanged(exposedPercentage)
                    }
                }

    }
        val exposureChangeObservable: ExposureChangeObservable = ExposureChangeObservable()

    companion object {

        const val logTag = "VisxAdView"
    }
}
