/*
 * Opens SetupActivity, checks the starting values of the four switches, flips each by a click and
 * reads them back through a newly built GameStateManager to show they were stored. It then checks
 * that both link views start ACTION_VIEW intents, that the onboarding menu item starts
 * OnboardingActivity without closing the screen, and that Up closes it.
 */
package it.midanix.enigmisticacruciverba

import android.content.Intent
import android.widget.Switch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings show and save their values; links, onboarding replay and Up. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun fresh() = AppTestSupport.resetSingletons()

    @Test
    fun keepsSettingsAndOpensLinks() {
        val setup = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        val switches = listOf(R.id.setup_sound_enable_switch, R.id.setup_skip_completed_cells_switch,
            R.id.setup_clues_speech_enable_switch, R.id.setup_show_definition_switch).map { setup.findViewById<Switch>(it) }
        // The values follow the order of the switch ids above: sound, skip completed cells,
        // speech, show definition.
        assertEquals(listOf(true, false, false, true), switches.map { it.isChecked })
        switches.forEach { it.performClick() }

        // As after a restart of the app: a new manager reads what was saved.
        val saved = GameStateManager(RuntimeEnvironment.getApplication())
        assertEquals(listOf(false, true, true, false),
            listOf(saved.soundsEnabled, saved.skipCompletedCells, saved.enableSpeech, saved.enableShowDefinition))

        setup.findViewById<android.view.View>(R.id.setup_apple_music_download).performClick()
        // nextStartedActivity removes the intent it returns, so the next check sees only the
        // second link's intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(setup).nextStartedActivity.action)
        setup.findViewById<android.view.View>(R.id.setup_our_apps).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(setup).nextStartedActivity.action)
        shadowOf(setup).clickMenuItem(R.id.setup_onboarding_item)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(setup).nextStartedActivity.component!!.className)
        assertFalse(setup.isFinishing)
        shadowOf(setup).clickMenuItem(android.R.id.home)
        assertTrue(setup.isFinishing)
    }
}
