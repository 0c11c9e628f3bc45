/*
 * Runs a three-slide intro with the skip and progress buttons hidden. presentCMP stores a callback
 * and opens the consent screen, and the result handler then calls the stored callback and logs
 * whether consent was given.
 */
package it.midanix.enigmisticacruciverba

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import com.github.paolorotolo.appintro.AppIntro
import com.bralelio.cmp.CMPActivityContract

class OnboardingActivity : AppIntro() {
    var didReceiveConsentDelegate : (() -> Unit)? = null

    /**
     * Registered during construction, before the activity starts, as the result API requires; each
     * presentCMP call replaces the stored callback.
     */
    private val activityResultLauncher = this.registerForActivityResult(CMPActivityContract()) { consentGiven ->
        didReceiveConsentDelegate?.let {
            it()
        }
        Log.d("ENI_CRUCI", "$consentGiven")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addSlide(OnboardingStartPageFragment())
        addSlide(OnboardingGDPRPageFragment())
        addSlide(OnboardingEndPageFragment())

        setBarColor(Color.TRANSPARENT)
        setSeparatorColor(Color.TRANSPARENT)
        showSkipButton(false)
        isProgressButtonEnabled = false
    }

    fun presentCMP(didReceiveConsent : (() -> Unit)?) {
        didReceiveConsentDelegate = didReceiveConsent

        activityResultLauncher.launch(true)
    }

    companion object {
        const val defaultMode = 0
    }
}
