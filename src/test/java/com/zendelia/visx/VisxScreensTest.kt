/*
 * Robolectric tests that start three full-screen activities from intents, each built on a bare
 * host Activity. For the interstitial and the expand modal, an ad container is first stored in a
 * static map of VisxAdSDKManager under an ad unit id. The activity then finds it through the
 * "ad_unit_id_key" extra, and the tests check where the container ends up attached and that
 * closing finishes the activity. The landing page gets its address through "url_key" instead and
 * is checked through the WebView shadow.
 */
package com.zendelia.visx

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainerCallbackImpl
import com.zendelia.visx.sdk.adview.modal.VisxInterstitialActivity
import com.zendelia.visx.sdk.adview.tracker.IdleActionTracker
import com.zendelia.visx.sdk.view.VisxExpandAdModalActivity
import com.zendelia.visx.sdk.view.VisxLandingPageModal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SDK's screens: the interstitial, the expand modal and the landing page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisxScreensTest {
    /**
     * A plain Activity, already through setup, is the Context for every container and manager and
     * the source of every intent; the screens under test are built separately from it.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Each container starts with one plain child view, so any view a screen adds can be found by
     * child index: the close button lands at index 1, and after closing the count is back to 1.
     */
    private fun container(auid: String): VisxAdViewContainer {
        val manager = VisxAdSDKManager().apply {
            context = host
            this.auid = auid
            actionTracker = IdleActionTracker()
        }
        return VisxAdViewContainer(manager).apply {
            setCallback(VisxAdViewContainerCallbackImpl(manager))
            addView(View(host))
        }
    }

    @Test
    fun interstitialShowsItsContainerOnce() {
        val container = container("i1")
        // The interstitial looks its container up by the id in the intent, so the container must
        // be registered before the activity is built.
        VisxAdSDKManager.interstitialContainers["i1"] = container
        val intent = Intent(host, VisxInterstitialActivity::class.java)
            .putExtra("ad_unit_id_key", "i1").putExtra("color_key", Color.BLACK)
        val activity = Robolectric.buildActivity(VisxInterstitialActivity::class.java, intent).setup().get()
        // The container's parent is the root the activity built. Its rootView being the window's
        // decor view shows it was attached to this activity's window, and its background carries
        // the colour passed in "color_key".
        val root = container.parent as View
        assertSame(activity.window.decorView, root.rootView)
        assertEquals(Color.BLACK, (root.background as ColorDrawable).color)
        assertFalse(activity.isFinishing)
        // onClosed goes through the modalViewCallback the activity set on the container, the same
        // path an ad takes to close itself.
        container.modalViewCallback!!.onClosed()
        assertTrue(activity.isFinishing)
        // the container was handed over once, so a second start closes at once
        assertTrue(Robolectric.buildActivity(VisxInterstitialActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun expandModalHostsTheContainerAndGivesItBack() {
        val container = container("e1")
        val page = FrameLayout(host).apply { addView(container) }
        // The expand modal takes its container from containerCache, not interstitialContainers,
        // while the container still sits in page.
        VisxAdSDKManager.containerCache["e1"] = container
        val intent = Intent(host, VisxExpandAdModalActivity::class.java).putExtra("ad_unit_id_key", "e1")
        val activity = Robolectric.buildActivity(VisxExpandAdModalActivity::class.java, intent).setup().get()
        // Opening moves the container from page into modalLayout and appends the close button
        // after the existing child, hence index 1.
        assertSame(activity.modalLayout, container.parent)
        assertSame(activity.closeButton, container.getChildAt(1))
        // Closing reverses the move: the container goes back to page, the close button is removed
        // and the one original child is left.
        activity.closeButton.performClick()
        assertSame(page, container.parent)
        assertEquals(1, container.childCount)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun landingPageLoadsTheUrlAndItsBarNavigates() {
        val intent = Intent(host, VisxLandingPageModal::class.java).putExtra("url_key", "https://landing.example/page")
        val activity = Robolectric.buildActivity(VisxLandingPageModal::class.java, intent).setup().get()
        val web = shadowOf(activity.webView)
        assertEquals("https://landing.example/page", web.lastLoadedUrl)
        // The navigation bar is the root layout's second child. Of its four buttons, the first
        // goes back and the fourth closes the screen.
        val bar = activity.rootLayout.getChildAt(1) as LinearLayout
        assertEquals(4, bar.childCount)
        // With no history, the back button leaves goBack uncalled; it is called once
        // setCanGoBack(true) is in place.
        bar.getChildAt(0).performClick()
        assertEquals(0, web.goBackInvocations)
        web.setCanGoBack(true)
        bar.getChildAt(0).performClick()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        bar.getChildAt(3).performClick()
        assertTrue(activity.isFinishing)
    }
}
