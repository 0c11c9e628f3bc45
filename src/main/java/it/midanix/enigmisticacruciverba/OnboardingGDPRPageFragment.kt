/*
 * Inflates the consent page of onboarding. Its button plays the button sound, then asks the host
 * OnboardingActivity to run presentCMP with a callback that moves to the next slide.
 */
package it.midanix.enigmisticacruciverba

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.midanix.enigmisticacruciverba.databinding.FragmentOnboardingPage3Binding

/** Consent slide: presents the consent screen, and moves on once its result is back. */
class OnboardingGDPRPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOnboardingPage3Binding.inflate(inflater, container, false)
        binding.onboarding3YesButton.setOnClickListener {
            SoundManager.getInstance(requireContext()).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
            // This cast throws ClassCastException if any other activity hosts the fragment.
            val onboarding = requireActivity() as OnboardingActivity
            // The slide advances only when presentCMP calls this lambda; until then the page
            // stays.
            onboarding.presentCMP { onboarding.goToNextSlide() }
        }
        return binding.root
    }
}
