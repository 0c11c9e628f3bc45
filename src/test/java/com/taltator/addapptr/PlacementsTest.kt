/*
 * Runs whole placements end to end against RTBTestServer: each test creates a placement, starts
 * auto reload, pumps the main looper until the ad arrives, then checks both the result and the
 * query the SDK sent. The server starts when the test object is built, which JUnit does once per
 * test, so every test gets its own port and an empty query list; setUp then initializes the SDK
 * and resumes a Robolectric activity. tearDown stops auto reload on every placement it created
 * before it pauses the activity and stops the server.
 */
package com.taltator.addapptr

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.melnoto.sdk.RTBBannerView
import com.melnoto.sdk.RTBTestServer
import com.melnoto.sdk.RTBTestServer.Companion.idleUntil
import com.melnoto.sdk.internal.adformats.fullscreen.RTBFullscreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The placements load through the GraviteRTB adapters from the local stand-in ad server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlacementsTest {
    private val server = RTBTestServer().start()
    private lateinit var activity: Activity
    private val placements = mutableListOf<Placement>()

    @Before
    fun setUp() {
        AATKit.init(AATKitConfiguration(RuntimeEnvironment.getApplication()))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The fullscreen ad is later started from this resumed activity, which is why the test
        // reads the next started activity from its shadow.
        AATKit.onActivityResume(activity)
    }

    @After
    fun tearDown() {
        placements.forEach { it.stopAutoReload() }
        AATKit.onActivityPause(activity)
        server.close()
    }

    /**
     * The !! makes a null result from the SDK fail the test right here.
     */
    private fun fullscreen() = AATKit.createFullscreenPlacement("Interstitial")!!.also { placements.add(it) }

    private fun banner() = AATKit.createStickyBannerPlacement("Banner", BannerPlacementSize.Banner320x53)!!.also { placements.add(it) }

    @Test
    fun fullscreenPlacementShowsTheServedInterstitial() {
        val placement = fullscreen()
        placement.startAutoReload()
        idleUntil { placement.hasAd() }
        assertTrue(placement.hasAd())
        // single() also asserts that exactly one request went out before the ad was shown.
        val query = server.queries.single()
        assertEquals("fullscreen", query.getQueryParameter("e"))
        assertEquals(activity.packageName, query.getQueryParameter("a"))
        assertEquals("${AATKit.FULLSCREEN_PLACEMENT_ID}", query.getQueryParameter("c"))

        assertTrue(placement.show())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RTBFullscreenActivity::class.java.name, started.component!!.className)
        // The creative that reaches the activity already has the price macro filled from
        // pricing-cpm, giving 1.5.
        assertEquals("<div>ad at 1.5</div>", started.getStringExtra(RTBFullscreenActivity.INTENT_CREATIVE))
        // The shown ad is used up; the placement asks for the next one.
        assertFalse(placement.hasAd())
        // Waiting for the second request confirms that the reload after showing was actually sent.
        idleUntil { server.queries.size == 2 }
        assertEquals(2, server.queries.size)
    }

    @Test
    fun bannerPlacementViewHoldsTheRtbBanner() {
        val placement = banner()
        val view = placement.getPlacementView() as ViewGroup
        // The placement view starts empty; the RTBBannerView is added only after a fill.
        assertEquals(0, view.childCount)
        placement.startAutoReload()
        idleUntil { view.childCount > 0 }
        assertTrue(view.getChildAt(0) is RTBBannerView)
        val query = server.queries.single()
        assertEquals("banner", query.getQueryParameter("e"))
        // The Banner320x53 placement is requested with creativeSize 320x50, so the size sent
        // differs from the size named by the placement.
        assertEquals("320x50", query.getQueryParameter("creativeSize"))
    }

    @Test
    fun noFillShowsNothing() {
        // With 204 the server sends no body, so neither placement gets a fill.
        server.status = 204
        val interstitial = fullscreen()
        val banner = banner()
        interstitial.startAutoReload()
        banner.startAutoReload()
        // One request per placement, so a count of 2 means both have asked.
        idleUntil { server.queries.size == 2 }
        // Lets the failures reach the placements.
        idleUntil(300) { false }
        assertFalse(interstitial.hasAd())
        assertFalse(interstitial.show())
        // show() returning false must also leave no activity started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(0, (banner.getPlacementView() as ViewGroup).childCount)
    }
}
