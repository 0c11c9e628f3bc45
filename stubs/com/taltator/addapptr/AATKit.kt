// Stands in for the AATKit core's AATKit entry point: init, the two placement kinds the app
// creates and the activity lifecycle calls. The ad configuration is local: every placement is
// served by GraviteRTB with the ad id "<application package>:<placement id>".
package com.taltator.addapptr

import android.app.Activity
import android.app.Application
import com.melnoto.sdk.RTBSDKManager
import com.taltator.addapptr.internal.config.AdConfig

object AATKit {
    const val BANNER_PLACEMENT_ID = 1
    const val FULLSCREEN_PLACEMENT_ID = 2

    private lateinit var application: Application
    private val placements = mutableListOf<Placement>()

    internal var resumedActivity: Activity? = null
        private set

    private fun adConfig(placementId: Int) = AdConfig(AdNetwork.GRAVITERTB, "${application.packageName}:$placementId")

    /** Starts a new set of placements for the given application. */
    fun init(config: AATKitConfiguration) {
        application = config.application
        placements.clear()
        RTBSDKManager.isGDPRApplies = config.consentRequired
    }

    fun createStickyBannerPlacement(name: String, size: BannerPlacementSize): StickyBannerPlacement? =
        StickyBannerPlacement(name, size.bannerSize, adConfig(BANNER_PLACEMENT_ID), application).also { placements.add(it) }

    fun createFullscreenPlacement(name: String): FullscreenPlacement? =
        FullscreenPlacement(name, adConfig(FULLSCREEN_PLACEMENT_ID)).also { placements.add(it) }

    fun onActivityResume(activity: Activity) {
        resumedActivity = activity
        placements.forEach { it.onActivityResume() }
    }

    fun onActivityPause(activity: Activity) {
        if (resumedActivity === activity) resumedActivity = null
        placements.forEach { it.onActivityPause() }
    }
}
