/*
 * Builds an inline ad manager by hand, placing the container, wrapper and ad view in a real
 * activity's content view. It then drives the manager through its JavaScript bridge as a creative
 * would. One test checks when a resize takes effect and that close undoes its size and offset. The
 * other checks that an inline-to-sticky ad leaves its container only once exposure drops, and
 * returns to it on close.
 */
package com.zendelia.visx

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.zendelia.visx.sdk.VisxAdManager
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer
import com.zendelia.visx.sdk.adview.container.VisxContainerWrapperView
import com.zendelia.visx.sdk.adview.effect.StickyHandler
import com.zendelia.visx.sdk.adview.tracker.VisxCallbacks
import com.zendelia.visx.sdk.adview.webview.VisxAdView
import com.zendelia.visx.sdk.mraid.properties.MraidProperties
import com.zendelia.visx.sdk.util.display.DisplayUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * MRAID and visx calls of the creative, through the JavaScript bridge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisxMraidTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and event
     * list.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = ArrayList<String>()

    /**
     * The container exists before the wrapper adds it, and the ad view exists before the container
     * takes it; the state starts at DEFAULT for the tests to compare against.
     */
    private fun inlineAd(): VisxAdSDKManager = VisxAdSDKManager().apply {
        context = host
        actionTracker = object : VisxCallbacks() {
            override fun stickyAdOpened(visxAdManager: VisxAdManager) { events.add("opened") }
            override fun stickyAdClosed(visxAdManager: VisxAdManager) { events.add("closed") }
        }
        adViewContainer = VisxAdViewContainer(this)
        containerWrapper = VisxContainerWrapperView(this).apply { addView(adViewContainer) }
        host.findViewById<ViewGroup>(android.R.id.content).addView(containerWrapper)
        // The ad view gets this manager's bridge, so bridge calls in the tests act on this
        // manager.
        adView = VisxAdView(host, javaScriptBridge, this)
        adViewContainer!!.addCustomView(adView)
        mraidState = MraidProperties.State.DEFAULT
    }

    @Test
    fun resizeAndCloseAgain() {
        val manager = inlineAd()
        // a universal ad (inline and able to render) does not resize
        manager.javaScriptBridge.setResizeProperties("300", "100", null, "10", "0", null)
        manager.javaScriptBridge.resize()
        assertEquals(MraidProperties.State.DEFAULT, manager.mraidState)

        // With canRenderAd false the ad is no longer universal, so the same call now resizes,
        // using a width of 300 dp and an x offset of 10 dp from the stored properties.
        manager.canRenderAd = false
        manager.javaScriptBridge.resize()
        val adView = manager.adView!!
        assertEquals(MraidProperties.State.RESIZED, manager.mraidState)
        // Properties are in dp and applied in pixels, so the expected values go through the same
        // dpToPx conversion.
        assertEquals(DisplayUtil.dpToPx(300, host), adView.layoutParams.width)
        assertEquals(DisplayUtil.dpToPx(10, host).toFloat(), adView.translationX)

        manager.javaScriptBridge.close()
        assertEquals(MraidProperties.State.DEFAULT, manager.mraidState)
        assertEquals(0f, adView.translationX)
    }

    @Test
    fun inlineToStickyLeavesTheContainerBelowTheThreshold() {
        val manager = inlineAd()
        manager.isInlineToSticky = true
        manager.stickyHandler = StickyHandler(manager)
        manager.javaScriptBridge.visxSetStickyProperties("50", "320", "50", "bottom", null)
        manager.javaScriptBridge.visxToSticky()
        val adView = manager.adView!!
        // Exposure is compared with the threshold from the sticky properties: at 80 the ad stays
        // in its container.
        manager.onExposureChanged(80.0)
        assertSame(manager.adViewContainer, adView.parent)
        manager.onExposureChanged(30.0)
        // At 30 the ad view moves into a new parent added straight to the activity's content view,
        // at the sticky height.
        assertSame(host.findViewById<ViewGroup>(android.R.id.content), (adView.parent as ViewGroup).parent)
        assertEquals(DisplayUtil.dpToPx(50, host), adView.layoutParams.height)
        manager.javaScriptBridge.visxCloseSticky()
        assertSame(manager.adViewContainer, adView.parent)
        // Open and close are each reported once, in that order.
        assertEquals(listOf("opened", "closed"), events)
    }
}
