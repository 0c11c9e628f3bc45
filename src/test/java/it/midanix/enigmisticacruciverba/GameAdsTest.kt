/*
 * Robolectric tests of ads on the game screen. With a local server that serves ads, the banner
 * layout gets an RTBBannerView. Once AdsManager's first_ad_time has passed, the loaded fullscreen
 * ad starts RTBFullscreenActivity. With the 204 server from resetSingletons no ad loads, no screen
 * starts, and typing still reaches the grid.
 */
package it.midanix.enigmisticacruciverba

import com.melnoto.sdk.RTBBannerView
import com.melnoto.sdk.RTBTestServer
import com.melnoto.sdk.RTBTestServer.Companion.idleUntil
import com.melnoto.sdk.internal.adformats.fullscreen.RTBFullscreenActivity
import it.midanix.enigmisticacruciverba.AppTestSupport.launch
import it.midanix.enigmisticacruciverba.AppTestSupport.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup

/** In the game the banner shows, and once first_ad_time has passed the interstitial does. */
@RunWith(RobolectricTestRunner::class)
class GameAdsTest {
    @Before
    fun fresh() = AppTestSupport.resetSingletons()

    /** Moves AdsManager's clock so that first_ad_time (60 s) has passed at its next tick. */
    private fun passFirstAdTime(game: GameActivity) {
        val reference = AdsManager::class.java.getDeclaredField("referenceTime").apply { isAccessible = true }
        // referenceTime is in whole seconds. Setting it 61 s back, for example to 939 when now is
        // 1000, puts the elapsed time past 60 s at the next tick.
        reference.set(AdsManager.getInstance(game), System.currentTimeMillis() / 1000 - 61)
    }

    @Test
    fun showsTheBannerAndTheInterstitial() {
        // This server, with its default status, replaces the no-fill address for the test, and use
        // closes it when the block ends.
        RTBTestServer().start().use {
            val game = launch(2, 2).get()
            val fullscreen = MyApplication.instance.fullscreenPlacement()!!
            // The fullscreen ad is loaded before the clock is moved, so the tick finds an ad to
            // show.
            idleUntil { fullscreen.hasAd() }
            val banner = game.binding.bannerLayout.getChildAt(0) as ViewGroup
            idleUntil { banner.childCount > 0 }
            assertTrue(banner.getChildAt(0) is RTBBannerView)

            assertEquals(game, AdsManager.getInstance(game).delegate)
            passFirstAdTime(game)
            idleUntil { shadowOf(game).peekNextStartedActivity() != null }
            assertEquals(RTBFullscreenActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun withNoFillPlayGoesOn() {
        val game = launch(2, 2).get()
        passFirstAdTime(game)
        // The condition never holds, so this idles for the whole 2500 allowance, giving the timer
        // time to tick and the ad request time to come back empty.
        idleUntil(2500) { false }
        assertFalse(MyApplication.instance.fullscreenPlacement()!!.hasAd())
        assertNull(shadowOf(game).nextStartedActivity)
        val word = game.binding.gameCrosswordView.selectedWord!!
        type(game.binding.keyboard, word[0].chars)
        // puzzleCells is indexed by row, then column.
        assertEquals(word[0].chars, game.binding.gameCrosswordView.puzzleCells[word.startRow][word.startColumn]?.char)
    }
}
