/*
 * Inflates the last onboarding page. Its button plays the shared button sound and then finishes
 * the host activity, which leaves onboarding entirely.
 */
package it.midanix.enigmisticacruciverba

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.midanix.enigmisticacruciverba.databinding.FragmentOnboardingPage4Binding

/** Last onboarding slide: its button ends onboarding. */
class OnboardingEndPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOnboardingPage4Binding.inflate(inflater, container, false)
        binding.onboarding4YesButton.setOnClickListener {
            SoundManager.getInstance(requireContext()).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
            // finish closes the whole host activity, not just this page.
            requireActivity().finish()
        }
        return binding.root
    }
}
