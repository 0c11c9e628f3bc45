/*
 * Loads and shows InMobi rewarded ads, which the SDK delivers through its InMobiInterstitial type,
 * on behalf of the RewardedVideoAd base class. Loading parses a colon-separated adId and checks a
 * per-placement reload delay through InMobiHelper. It then initializes the SDK with the account
 * ID, passes location when consent allows, and builds an interstitial whose listener reports load,
 * display, click and reward events. showInternal plays the stored interstitial only when it is
 * ready. unloadInternal drops the interstitial and clears the click flag, so the first click after
 * a reload is reported again.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log

import androidx.annotation.RestrictTo

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.inmobi.sdk.InMobiSdk
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ConsentImplementation
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.InMobiHelper
import com.taltator.addapptr.internal.module.LocationUtils
import com.taltator.addapptr.internal.module.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class InMobiRewardedVideo : RewardedVideoAd() {
    private var interstitial: InMobiInterstitial? = null
    /**
     * Set on the first click, so repeated click callbacks for one ad reach the listener only once.
     */
    private var wasClicked = false

    @Suppress("DEPRECATION")
    override fun loadInternal(activity: Activity, adId: String): Boolean {

        // Example: "abc:acct:5678" splits into three parts; index 1 ("acct") is the account ID,
        // index 2 ("5678") is the placement ID, and index 0 is never read.
        val params: Array<String> = adId.split(":").toTypedArray()

        // With fewer than three parts there is no placement ID, so the load fails early and a
        // warning is logged.
        if (params.size < 3) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(this, "not enough arguments for InMobi config! Check your network key configuration.")
            }
            notifyListenerThatAdFailedToLoad("not enough arguments in adId")
            return false
        }

        val accountId: String = params.get(1)

        val placementIdString: String = params.get(2)
        // The reload-delay check runs before the ID is parsed, so a placement still inside its
        // delay fails even when its ID is malformed.
        if (!InMobiHelper.tryKey(placementIdString)) {
            notifyListenerThatAdFailedToLoad("Delay between reloads for placementId: $placementIdString not reached.")
            return false
        }

        // A non-numeric placement ID such as "12a" throws NumberFormatException, which becomes a
        // load failure instead of a crash.
        val placementId = try {
            placementIdString.toLong()
        } catch (e: NumberFormatException) {
            notifyListenerThatAdFailedToLoad("Cannot parse placement ID for InMobi fullscreen ad: ${e.message}")
            return false
        }

        InMobiHelper.initInMobiSDK(activity, accountId)

        // Location is sent when consent is not required, when the consent string is version 2, or
        // when the InMobi consent is anything other than WITHHELD; only a withheld consent under
        // another string version blocks it.
        if (!ConsentHelper.isConsentRequired || ConsentHelper.consentStringVersion == ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2 || ConsentHelper.getConsentForNetwork(AdNetwork.INMOBI) != NonIABConsent.WITHHELD) {
            val location = LocationUtils.getLocation()
            if (location != null) {
                InMobiSdk.setLocation(location)
            }
        }

        val inMobiInterstitial = InMobiInterstitial(activity, placementId, createListener())
        // A content URL is set only when targeting information exists and its URL is non-null.
        targetingInformation?.let {
            val url = it.contentTargetingUrl
            if (url != null) {
                inMobiInterstitial.setContentUrl(url)
            }
        }

        inMobiInterstitial.load()
        // The field is assigned after load() is called; showInternal reads this field together
        // with its isReady flag.
        interstitial = inMobiInterstitial

        return true
    }


    override fun showInternal(): Boolean {
        // Returns false when no interstitial is stored or the stored one is not ready yet.
        interstitial?.let {
            if (it.isReady) {
                it.show()
                return true
            }
        }
        return false
    }

    override fun unloadInternal() {
        interstitial = null
        wasClicked = false
    }

    private fun createListener(): InterstitialAdEventListener {
        return object : InterstitialAdEventListener() {
            override fun onAdDisplayFailed(inMobiInterstitial: InMobiInterstitial) {
                // A display failure is reported as a dismissal so the caller leaves the fullscreen
                // state.
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onAdDisplayed(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            /**
             * The reward name and value are read from the map keys "name" and "value"; a missing
             * key becomes the text "null" through toString.
             */
            override fun onRewardsUnlocked(inMobiInterstitial: InMobiInterstitial, map: MutableMap<Any, Any>) {
                notifyListenerThatUserEarnedIncentive(AATKitReward(map["name"].toString(), map["value"].toString()))
            }

            override fun onAdClicked(inMobiInterstitial: InMobiInterstitial, map: MutableMap<Any, Any>) {
                if (!wasClicked) {
                    wasClicked = true
                    notifyListenerThatAdWasClicked()
                }
            }

            override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, inMobiAdRequestStatus: InMobiAdRequestStatus) {
                // The SDK's status message is passed on as the failure reason.
                notifyListenerThatAdFailedToLoad(inMobiAdRequestStatus.message)
            }

            override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
                notifyListenerThatAdWasLoaded()
            }
        }
    }
}
