/*
 * Adapts Unity Ads rewarded video to RewardedVideoAd through the global UnityAds API, keyed by
 * placement id. loadInternal initializes through UnityHelper, takes a placement id, registers it
 * as in use, and starts UnityAds.load. unloadInternal removes that registration only if this load
 * recorded it. Show callbacks are filtered by placement name. waitingForRewardCallback links show
 * start and completion to shouldClearInteractionListener, so the interaction listener survives
 * until the completion callback clears it.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.UnityHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

/**
 * RewardedVideoAd implemented with Unity network
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class UnityRewardedVideo : RewardedVideoAd() {
    /**
     * Show callbacks whose placement name differs from this value are ignored.
     */
    internal var placementId: String? = null
    /**
     * True from show start until show completion for this placement.
     */
    internal var waitingForRewardCallback = false
    /**
     * Guards removal in unloadInternal, so an id is removed only after this instance recorded it.
     */
    private var usedPlacementId = false

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        val initResult = UnityHelper.initAndExtractPlacementId(adId, activity)
        if (initResult is ActionResult.Error) {
            notifyListenerThatAdFailedToLoad(initResult.message)
            return false
        }
        this.placementId = (initResult as ActionResult.Success).value
        // A Success may carry a null id, which is treated as a load failure.
        if (null == this.placementId) {
            notifyListenerThatAdFailedToLoad("Unity Ads default placement is not initialized")
            return false
        }
        val setResult = UnityHelper.addPlacementIdInUse(this.placementId!!)
        if (setResult is ActionResult.Error) {
            notifyListenerThatAdFailedToLoad(setResult.message)
            return false
        }
        // If the success value is missing or the cast fails, the flag stays false and
        // unloadInternal will not remove the id.
        usedPlacementId = (setResult as? ActionResult.Success)?.value ?: false
        UnityAds.load(this.placementId, createIUnityAdsLoadListener())
        return true
    }

    private fun createIUnityAdsShowListener(): IUnityAdsShowListener {
        return object : IUnityAdsShowListener {
            override fun onUnityAdsShowClick(placementName: String) {
                if (placementId == placementName) {
                    notifyListenerThatAdWasClicked()
                }
            }

            override fun onUnityAdsShowComplete(placementName: String, showCompletionState: UnityAds.UnityAdsShowCompletionState) {
                if (placementId == placementName) {
                    // Only COMPLETED grants the reward, but any completion state ends the wait.
                    if (UnityAds.UnityAdsShowCompletionState.COMPLETED == showCompletionState) {
                        notifyListenerThatUserEarnedIncentive(null)
                    }
                    waitingForRewardCallback = false
                    // Clearing is posted to handler, so it runs after this callback returns rather
                    // than inside it.
                    handler.post { interactionListener = null }
                }
            }

            /**
             * Show failures send no notification and do not touch waitingForRewardCallback.
             */
            override fun onUnityAdsShowFailure(placementName: String, unityAdsShowError: UnityAds.UnityAdsShowError, s1: String) {}
            override fun onUnityAdsShowStart(placementName: String) {
                if (placementId == placementName) {
                    notifyListenerPauseForAd()
                    notifyListenerThatAdIsShown()
                    waitingForRewardCallback = true
                }
            }
        }
    }

    private fun createIUnityAdsLoadListener(): IUnityAdsLoadListener {
        return object : IUnityAdsLoadListener {
            override fun onUnityAdsFailedToLoad(s: String?, unityAdsLoadError: UnityAds.UnityAdsLoadError?, s1: String?) {
                // Null error parts appear as the text "null" in the message.
                notifyListenerThatAdFailedToLoad("$unityAdsLoadError, $s1")
            }

            override fun onUnityAdsAdLoaded(s: String?) {
                notifyListenerThatAdWasLoaded()
            }
        }
    }

    override fun showInternal(): Boolean {
        // Always reports success without a readiness check; the outcome arrives only through the
        // show listener.
        UnityAds.show(activity, placementId, createIUnityAdsShowListener())
        return true
    }

    override fun shouldClearInteractionListener(): Boolean {
        // do not clear listener here if we are waiting for onUnityAdsShowComplete callback
        // it will clear interaction listener itself after receiving callback
        return !waitingForRewardCallback
    }

    override fun unloadInternal() {
        if (usedPlacementId) {
            // The non-null assertion holds because usedPlacementId is set only after placementId
            // was checked for null in loadInternal.
            UnityHelper.removePlacementIdInUse(placementId!!)
            usedPlacementId = false
        }
    }
}
