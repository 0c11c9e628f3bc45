/*
 * Sets up app-wide services once per launch of the main process. It publishes itself as instance,
 * creates the sound and ads managers, starts the consent SDK and initializes AATKit with consent
 * required. Finally it creates the banner and interstitial placements that the two accessors
 * return.
 */
package it.midanix.enigmisticacruciverba

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitConfiguration
import com.taltator.addapptr.BannerPlacementSize
import com.taltator.addapptr.FullscreenPlacement
import com.taltator.addapptr.StickyBannerPlacement
import com.bralelio.cmp.CMPSdk
import com.bralelio.cmp.CMPSettings

/**
 * Application class. Used to initialize AATKit and other Ad networks
 */
class MyApplication : Application() {

    companion object {
        lateinit var instance: MyApplication
    }

    private var fullscreenPlacement: FullscreenPlacement? = null
    private var bannerPlacement: StickyBannerPlacement? = null

    override fun onCreate() {
        super.onCreate()

        // Set before the process check, so MyApplication.instance is available in every process of
        // the app.
        instance = this

        // Gets this process's name directly on API 28 and later, and otherwise by matching its pid
        // among the running processes. A null name ends onCreate early, just as any non-main
        // process does, which leaves both placements null.
        val processName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            // Look up the name of the current process among the running ones
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (manager != null) {
                val myPid = Process.myPid()
                manager.runningAppProcesses.firstOrNull { it.pid == myPid }?.processName
            } else {
                null
            }
        }

        // Initialize only in the main process
        if (packageName != processName) return

        SoundManager.getInstance(this)
        AdsManager.getInstance(this)
        // CMP SDK initialization
        val settings = CMPSettings.Builder().build()
        CMPSdk.getInstance(this).start("YOUR_CMP_APP_ID", settings) { _, _ -> }

        // Initialize AATKit in Application class
        val config = AATKitConfiguration(this)
        config.setConsentRequired(true)

        // The placements are created only after AATKit.init, so they belong to the initialized
        // SDK.
        AATKit.init(config)
        bannerPlacement = AATKit.createStickyBannerPlacement("Banner", BannerPlacementSize.Banner320x53)
        fullscreenPlacement = AATKit.createFullscreenPlacement("Interstitial")
    }

    fun bannerPlacement(): StickyBannerPlacement? {
        return bannerPlacement
    }

    fun fullscreenPlacement(): FullscreenPlacement? {
        return fullscreenPlacement
    }

}
