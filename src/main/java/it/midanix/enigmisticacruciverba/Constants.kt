/*
 * Shared onboarding constants: a setting key, a version and a file name.
 */
package it.midanix.enigmisticacruciverba

class Constants {

    companion object {
        val onboardingSetting = "onboardingSetting"
        val onboardingVersion = 2
        val onboardingFileName = "onboarding.save"
    }

}
