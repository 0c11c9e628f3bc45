/*
 * Checks two rules by reading private fields through reflection. SoundManager plays nothing while
 * sounds are off in GameStateManager, and it plays again after deinit once they are back on.
 * AdsManager.shouldDisplayAd answers by its elapsedTime field.
 */
package it.midanix.enigmisticacruciverba

import android.media.SoundPool
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the jobs rest on: the sounds setting and the ad timing. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = AppTestSupport.resetSingletons()

    @Test
    fun soundsFollowTheSettingAndComeBackAfterDeinit() {
        val sounds = SoundManager.getInstance(app)
        val pool = SoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
        GameStateManager.getInstance(app).setSoundsEnabled(false)
        sounds.playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
        assertFalse(shadowOf(pool.get(sounds) as SoundPool).wasResourcePlayed(R.raw.generic_button))
        GameStateManager.getInstance(app).setSoundsEnabled(true)
        sounds.deinit()
        // The pool is read from the field again rather than reused, so the assert checks whichever
        // pool the manager holds after deinit.
        sounds.playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
        assertTrue(shadowOf(pool.get(sounds) as SoundPool).wasResourcePlayed(R.raw.generic_button))
    }

    @Test
    fun adsWaitTheFirstTimeThenTheRepeatInterval() {
        val ads = AdsManager.getInstance(app)
        val elapsed = AdsManager::class.java.getDeclaredField("elapsedTime").apply { isAccessible = true }
        // The bounds are strict: 60 gives no ad and 61 does, then 180 none and 181 one. All four
        // calls go to one instance in this order, so each sees whatever the earlier calls left.
        elapsed.set(ads, 60L)
        assertFalse(ads.shouldDisplayAd())
        elapsed.set(ads, 61L)
        assertTrue(ads.shouldDisplayAd())
        elapsed.set(ads, 180L)
        assertFalse(ads.shouldDisplayAd())
        elapsed.set(ads, 181L)
        assertTrue(ads.shouldDisplayAd())
    }
}
