/*
 * Inflates the first onboarding page. Its button plays the button sound and asks the host activity
 * to show the next slide.
 */
package it.midanix.enigmisticacruciverba

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.midanix.enigmisticacruciverba.databinding.FragmentOnboardingPage1Binding

/** First onboarding slide: a welcome, and a button to the next slide. */
class OnboardingStartPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOnboardingPage1Binding.inflate(inflater, container, false)
        binding.onboarding1YesButton.setOnClickListener {
            // The sound plays before the cast below, which throws ClassCastException unless the
            // host is OnboardingActivity.
            SoundManager.getInstance(requireContext()).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
            (requireActivity() as OnboardingActivity).goToNextSlide()
        }
        return binding.root
    }
}
