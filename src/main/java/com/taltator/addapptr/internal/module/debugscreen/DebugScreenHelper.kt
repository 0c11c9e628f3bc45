/*
 * Shows a debug dialog with SDK and placement state when the device is shaken. enableDebugScreen
 * checks the accelerometer and creates a ShakeDetector, whose onShake calls showDebugDialog.
 * handleActivityResume and handleActivityPause register and unregister that listener while
 * debugScreenEnabled is set. The dialog is built from a getDebugInfoObject snapshot, and
 * getDebugInfo turns the same snapshot into text, filtered by the optional configuration.
 * showingDebugDialog outlives a pause, so onActivityResume can reopen a dialog that the pause
 * dismissed.
 */
package com.taltator.addapptr.internal.module.debugscreen

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import androidx.annotation.RestrictTo

import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.AdType
import com.taltator.addapptr.internal.CMPImplementation
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ConsentImplementation
import com.taltator.addapptr.internal.FullscreenPlacementImplementation
import com.taltator.addapptr.internal.NativePlacementImplementation
import com.taltator.addapptr.internal.PlacementBuilder
import com.taltator.addapptr.internal.SupportedNetworks
import com.taltator.addapptr.internal.Version
import com.taltator.addapptr.internal.http.AdRequestParams
import com.taltator.addapptr.internal.module.AdvertisingIdHelper
import com.taltator.addapptr.internal.module.ShakeDetector
import com.taltator.addapptr.ad.networkhelpers.PrebidHelper

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class DebugScreenHelper(private val delegate: Delegate) {
    interface Delegate {
        val application: Application
        val activity: Activity?
    }

    companion object {
        /**
         * Compared against Sensor.maximumRange, which for an accelerometer is in m/s²; a sensor
         * reporting less than 19 leaves the debug screen disabled.
         */
        private const val MIN_ACCELEROMETER_RANGE = 19
    }

    private var accelerometer: Sensor? = null
    private var debugDialog: AlertDialog? = null
    /**
     * Set only after every sensor check in enableDebugScreen passes; it gates listener
     * registration in the resume and pause handlers.
     */
    private var debugScreenEnabled = false
    private var sensorManager: SensorManager? = null
    /**
     * Cleared only by the dialog's cancel listener, not by handleActivityPause, because dismiss()
     * does not fire onCancel; this keeps the intent to show the dialog across an activity pause.
     */
    private var showingDebugDialog = false
    private var shakeDetector: ShakeDetector? = null
    private var configuration: AATKitDebugScreenConfiguration? = null

    /**
     * Returns silently with the flag still false when there is no accelerometer or its range is
     * too small, so a later call retries. Passing false defers registration to
     * handleActivityResume.
     */
    fun enableDebugScreen(registerListener: Boolean) {
        if (!debugScreenEnabled) {
            sensorManager = delegate.application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            if (sensorManager == null) {
                return
            }
            accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (accelerometer == null) {
                return
            }
            if (accelerometer!!.maximumRange < MIN_ACCELEROMETER_RANGE) {
                return
            }
            debugScreenEnabled = true
            // The detector is created once and reused across disable and enable cycles, so it
            // keeps the maximum range of the first accelerometer it was given.
            if (shakeDetector == null) {
                shakeDetector = ShakeDetector(accelerometer!!.maximumRange, object : ShakeDetector.OnShakeListener {
                    override fun onShake() {
                        showDebugDialog()
                    }
                })
            }
            if (registerListener) {
                sensorManager!!.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    /**
     * Only unregisters the listener; sensorManager, accelerometer and shakeDetector stay set for a
     * later enable.
     */
    fun disableDebugScreen() {
        if (debugScreenEnabled) {
            sensorManager?.unregisterListener(shakeDetector)
            debugScreenEnabled = false
        }
    }

    fun handleActivityResume() {
        if (debugScreenEnabled) {
            sensorManager?.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /**
     * The dialog is dismissed and dropped even when shake detection is off, but showingDebugDialog
     * stays true so onActivityResume rebuilds it.
     */
    fun handleActivityPause() {
        if (debugScreenEnabled) {
            sensorManager?.unregisterListener(shakeDetector)
        }
        debugDialog?.dismiss()
        debugDialog = null
    }

    /**
     * Each call builds a new dialog from a fresh info snapshot and the current configuration. The
     * trailing lambda given to the builder calls disableDebugScreen.
     */
    private fun showDebugDialogInternal(activity: Activity) {
        val builder = DebugScreenAlertDialogBuilder(activity, configuration, getDebugInfoObject()) {
            disableDebugScreen()
        }.create()
        builder.setCancelable(true)
        builder.setOnCancelListener {
            showingDebugDialog = false
            debugDialog = null
        }
        // Set before show() so that a shake arriving in the meantime is ignored by
        // showDebugDialog's guard.
        showingDebugDialog = true
        builder.show()
        debugDialog = builder
    }

    /**
     * Recreates the dialog that was open when the activity paused, posting to the UI thread like
     * showDebugDialog does.
     */
    fun onActivityResume(activity: Activity) {
        if (showingDebugDialog && !activity.isFinishing) {
            activity.runOnUiThread { showDebugDialogInternal(activity) }
        }
    }

    /**
     * Does nothing without an activity, while it is finishing, or while a dialog is already marked
     * as showing, so repeated shakes open only one dialog.
     */
    fun showDebugDialog() {
        delegate.activity.let { activity ->
            if (activity == null || activity.isFinishing || showingDebugDialog) {
                return
            }
            activity.runOnUiThread { showDebugDialogInternal(activity) }
        }
    }

    /**
     * Passing false to Class.forName only checks that the class is present, without running its
     * static initializers; a missing class leaves the list unchanged.
     */
    private fun MutableList<String>.addSDKIfClassExists(name: String, className: String) {
        try {
            Class.forName(className, false, CMPImplementation::class.java.classLoader)
            add(name)
        } catch (e: ClassNotFoundException) {
            // do nothing
        }
    }

    /**
     * The ID is returned when consent is not required, or when it is required and consent for the
     * ad ID was given; otherwise null, which getDebugInfo prints as "Unavailable".
     */
    private fun getAdvertisingId(): String? {
        return if (ConsentHelper.isConsentRequired) {
            if (ConsentHelper.addApptrHasConsentForAdId()) {
                AdvertisingIdHelper.advertisingIdString
            } else {
                null
            }
        } else {
            AdvertisingIdHelper.advertisingIdString
        }
    }

    /**
     * toList copies each network collection, so the returned snapshot does not change if
     * SupportedNetworks changes later.
     */
    fun getDebugInfoObject(): AATKitDebugInfo {
        val placements = mutableListOf<PlacementDebugInfo>()
        val availableNetworks = SupportedNetworks.networks.toList()
        val disabledNetworks = SupportedNetworks.disabledNetworks.toList()
        val removedNetworks = SupportedNetworks.networksWithRemovedSdks.toList()
        val unsupportedNetworks = SupportedNetworks.unsupportedNetworks.toList()
        val deviceType = AdRequestParams.model
        val consentInfo = (ConsentHelper.configuration?.consent as? ConsentImplementation)?.debugInfo
        var bundleId: String? = null
        var testId: Int? = null

        // A test bundle takes precedence over a test app ID, and an ID of 0 counts as none, so at
        // most one of bundleId and testId is set.
        if (AdRequestParams.testAppBundle != null) {
            bundleId = AdRequestParams.testAppBundle
        } else if (AdRequestParams.testAppId != 0) {
            testId = AdRequestParams.testAppId
        }

        PlacementBuilder.getReportablePlacements().forEach {
            val placementName = it.getRealName()
            val adType = it.getAdType()
            val loadedAdNetworkName = it.getLoadedAdNames()
            val isLoadingNewAd = it.provider?.isLoading ?: false
            // Fullscreen and native placements report "None" until an ad has been shown; other
            // placement types get null.
            val lastShownAdNetworkName = when (it) {
                is FullscreenPlacementImplementation -> it.lastShownAdName ?: "None"
                is NativePlacementImplementation -> it.lastShownAdName ?: "None"
                else -> null
            }
            // The cast relies on every NATIVE placement being a NativePlacementImplementation. An
            // empty attached list becomes null, so an empty list and no list look the same.
            val adsAttachedToLayout = if (it.getType() == AdType.NATIVE) {
                (it as NativePlacementImplementation).adsAttachedToLayout.takeIf { attached ->
                    attached.isNotEmpty()
                }
            } else {
                null
            }
            placements.add(PlacementDebugInfo(placementName, adType, loadedAdNetworkName, isLoadingNewAd, lastShownAdNetworkName, adsAttachedToLayout))
        }

        val extraSDKs = mutableListOf<String>()

        if (PrebidHelper.hasPrebidLibrary) {
            extraSDKs.add("Prebid SDK")
        }

        extraSDKs.addSDKIfClassExists("SourcePoint CMP", "com.sourcepoint.cmplibrary.SpClient")
        extraSDKs.addSDKIfClassExists("OguryChoiceManager", "com.ogury.cm.OguryChoiceManager")
        extraSDKs.addSDKIfClassExists("GoogleUserMessagingPlatform", "com.google.android.ump.UserMessagingPlatform")

        return AATKitDebugInfo(bundleId, testId, consentInfo, placements, availableNetworks, disabledNetworks, removedNetworks, unsupportedNetworks, extraSDKs, deviceType, getAdvertisingId())
    }

    /**
     * Each section is printed unless the configuration sets its flag to false, so with no
     * configuration every section appears.
     */
    fun getDebugInfo(): String {
        val debugInfoObject = getDebugInfoObject()
        return buildString {
            append("AATKit Version: ${Version.FULL_NAME}\n\n")
            if (configuration?.showBundleId != false) {
                append("App ID: ${AdRequestParams.appID}\n")
            }

            if (configuration?.showTestMode != false) {
                // Mirrors the precedence in getDebugInfoObject: bundle, then nonzero ID, otherwise
                // "Live Mode".
                if (debugInfoObject.testBundleId != null) {
                    append("Using test bundle: ${debugInfoObject.testBundleId}\n\n")
                } else if (debugInfoObject.testId != null && debugInfoObject.testId != 0) {
                    append("Using test ID:${debugInfoObject.testId}\n\n")
                } else {
                    append("Live Mode\n\n")
                }
            }
            if (configuration?.showConsent != false) {
                append("Consent: ${debugInfoObject.consentInfo}\n")
            }

            if (configuration?.showLoadedAndLoadingAds != false) {
                append("Currently loaded ads: \n")
                debugInfoObject.placementDebugInfo.forEach {
                    var loadedAdNetworkName = it.loadedAdNetworkName
                    // For example, "NetworkA" while loading is printed as "NetworkA, Loading new
                    // ad."
                    if (it.isLoadingNewAd) {
                        loadedAdNetworkName += ", Loading new ad."
                    }
                    append("${it.placementName}: $loadedAdNetworkName\n")
                    // Only fullscreen, rewarded and native placements get a "Last shown" line;
                    // other ad types print just their loaded-ads line.
                    when {
                        it.adType == AdType.FULLSCREEN || it.adType == AdType.REWARDED -> {
                            append("\t\t Last shown: ${it.lastShownAdNetworkName}\n")
                        }

                        it.adType == AdType.NATIVE -> {
                            append("\t\t Last shown: ${it.lastShownAdNetworkName}\n")
                            if (it.adsAttachedToLayout != null && it.adsAttachedToLayout.isNotEmpty()) {
                                append("\t\t Attached to layout: ${it.adsAttachedToLayout.joinToString { it.config.network.name }}\n")
                            }
                        }
                    }
                }
            }
            // Network and SDK sections with empty lists are left out entirely, header included.
            if (configuration?.showAvailableNetworks != false && debugInfoObject.availableAdNetworks.isNotEmpty()) {
                append("\nAvailable networks:\n")
                debugInfoObject.availableAdNetworks.forEach { append("$it\n") }
            }
            if (configuration?.showDisabledNetworks != false && debugInfoObject.disabledAdNetworks.isNotEmpty()) {
                append("\nNetworks disabled from code:\n")
                debugInfoObject.disabledAdNetworks.forEach { append("$it\n") }
            }
            if (configuration?.showRemovedNetworkSDKs != false && debugInfoObject.removedAdNetworks.isNotEmpty()) {
                append("\nNetworks with removed SDKs:\n")
                debugInfoObject.removedAdNetworks.forEach { append("$it\n") }
            }
            if (configuration?.showUnsupportedNetworks != false && debugInfoObject.unsupportedAdNetworks.isNotEmpty()) {
                append("\nNetworks not supported on this device:\n")
                debugInfoObject.unsupportedAdNetworks.forEach { append("$it\n") }
            }

            if (configuration?.showExtraSDKs != false && debugInfoObject.extraSDKs.isNotEmpty()) {
                append("\nExtra SDKs:\n")
                debugInfoObject.extraSDKs.forEach { append("$it\n") }
            }

            if (configuration?.showDeviceType != false) {
                // These last two lines start with a newline instead of ending with one, so the
                // string has no trailing newline.
                append("\nDevice type: ${debugInfoObject.deviceType}")
            }

            if (configuration?.showAdvertisingId != false) {
                append("\nAdvertising ID: ${debugInfoObject.advertisingId ?: "Unavailable"}")
            }
        }
    }

    /**
     * Affects only later getDebugInfo calls and dialogs built afterward; an open dialog keeps the
     * configuration it was created with.
     */
    fun configureDebugScreen(configuration: AATKitDebugScreenConfiguration) {
        this.configuration = configuration
    }
}
