/*
 * Adapts the Bluestack interstitial SDK to the FullscreenAd lifecycle. loadInternal splits the ad
 * key, initializes the SDK through BluestackHelper and builds a SolteBexFactory that requests an
 * interstitial. The SDK's listener callbacks then report load, failure and clicks back through the
 * base class notify methods. showInternal displays the ad only once the factory reports it ready,
 * and unloadInternal releases the factory.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import android.util.Log

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper
import com.taltator.addapptr.internal.module.Logger
import com.soltebex.SolteBexFactory
import com.soltebex.listener.MNGClickListener
import com.soltebex.listener.MNGInterstitialListener

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class BluestackFullscreen : FullscreenAd() {
    /**
     * Created by loadInternal and released and cleared by unloadInternal; showInternal treats null
     * as nothing to show.
     */
    private var solteBexInterstitialAdsFactory: SolteBexFactory? = null
    private var placementId: String? = null

    private fun createMngInterstitialListener(): MNGInterstitialListener =
        object : MNGInterstitialListener {
            // Load failures arrive here, and the exception's localized message becomes the failure
            // reason.
            override fun interstitialDidFail(e: Exception) {
                notifyListenerThatAdFailedToLoad(e.localizedMessage)
            }

            override fun interstitialDisappear() {
            }

            override fun interstitialDidShown() {
            }

            override fun interstitialDidLoad() {
                notifyListenerThatAdWasLoaded()
            }
        }

    private fun createMngClickListener(): MNGClickListener {
        // The lambda is the single click callback, and each click is reported as a click on this
        // ad.
        return MNGClickListener {
            notifyListenerThatAdWasClicked()
        }
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // The key is expected as "publisherId:placementId", so "pub1:home" splits into ["pub1",
        // "home"]. Parts after the second are ignored, and a key with no colon yields one part and
        // fails here.
        val keyParts = adId.split(":")
        if (keyParts.size < 2) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(
                    BluestackFullscreen::class.java,
                    "Not enough arguments for Bluestack config! Check your network key configuration."
                )
            }
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts")
            return false
        }

        val publisherId = keyParts[0]
        val placementId = keyParts[1]

        try {
            // If initialization returns false, the load fails at once and no factory is created.
            val initializeSuccessful = BluestackHelper.initialize(activity, publisherId)
            if (!initializeSuccessful) {
                notifyListenerThatAdFailedToLoad("Failed to initialise Bluestack SDK")
                return false
            }

            // For example, publisher "pub1" and placement "home" give "/pub1/home".
            val formattedPlacementId =
                String.format("/%s/%s", publisherId, placementId) // Prepare Bluestack's placementId format

            // Targeting information from the base class becomes the preference object passed to
            // loadInterstitial.
            val mngPreference = BluestackHelper.createMngPreference(activity, targetingInformation)

            // Listeners are attached before loadInterstitial so that no load callback is missed.
            // Returning true only means the request started; the loaded state arrives later
            // through interstitialDidLoad.
            solteBexInterstitialAdsFactory = SolteBexFactory(activity).apply {
                setPlacementId(formattedPlacementId)
                setInterstitialListener(createMngInterstitialListener())
                setClickListener(createMngClickListener())
                loadInterstitial(mngPreference, false)
            }
            return true
        } catch (ex: Exception) {
            notifyListenerThatAdFailedToLoad(ex.message)
        }
        return false
    }

    override fun unloadInternal() {
        solteBexInterstitialAdsFactory?.releaseMemory()
        solteBexInterstitialAdsFactory = null
        placementId?.let {
            BluestackHelper.removePlacementIdInUse(it)
            placementId = null
        }
    }

    override fun showInternal(): Boolean {
        // Both checks short-circuit, so display is attempted only when the interstitial is ready.
        // Pause and shown are notified only if displayInterstitial returned true.
        if (solteBexInterstitialAdsFactory?.isInterstitialReady == true && solteBexInterstitialAdsFactory?.displayInterstitial() == true) {
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
            return true
        }
        return false
    }
}
