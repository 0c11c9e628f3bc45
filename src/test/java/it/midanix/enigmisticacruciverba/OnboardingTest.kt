/*
 * Checks that MasterActivity sends the user to onboarding on the first start only. It then walks
 * the onboarding slides, fakes an OK result from the consent screen and checks that the consent
 * delegate runs and leads to the last slide. ShadowLooper.idleMainLooper runs after setup and
 * after each click so that work posted to the main thread has happened before the next step.
 */
package it.midanix.enigmisticacruciverba

import android.app.Activity
import android.widget.Button
import com.bralelio.cmp.CMPActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Onboarding on the first start only; the consent slide gets the consent screen's result. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Before
    fun fresh() = AppTestSupport.resetSingletons()

    @Test
    fun showsOnceAndGetsConsent() {
        val first = Robolectric.buildActivity(MasterActivity::class.java).setup().get()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        // A second build in the same test starts nothing, so the first start is remembered beyond
        // that activity instance.
        val second = Robolectric.buildActivity(MasterActivity::class.java).setup().get()
        assertNull(shadowOf(second).nextStartedActivity)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        onboarding.findViewById<Button>(R.id.onboarding1YesButton).performClick()
        ShadowLooper.idleMainLooper()
        onboarding.findViewById<Button>(R.id.onboarding3YesButton).performClick()
        val consent = shadowOf(onboarding).nextStartedActivityForResult
        assertEquals(CMPActivity::class.java.name, consent.intent.component!!.className)
        var received = false
        // The wrapper still calls the original delegate, so the flow carries on while the flag
        // records the call.
        val delegate = onboarding.didReceiveConsentDelegate!!
        onboarding.didReceiveConsentDelegate = { received = true; delegate() }
        // Delivers RESULT_OK for the intent that started the consent screen, as if that screen had
        // closed normally.
        shadowOf(onboarding).receiveResult(consent.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertTrue(received)

        // The delegate moved on to the last slide, whose button ends onboarding.
        onboarding.findViewById<Button>(R.id.onboarding4YesButton).performClick()
        assertTrue(onboarding.isFinishing)
    }
}
