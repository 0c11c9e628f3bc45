/*
 * Requests a FeedAd interstitial and uses it as a rewarded video for the RewardedVideoAd base
 * class. loadInternal resolves a placement id through FeedAdHelper, checks that FeedAd can serve
 * it, and sends the request. The request listener stores the presenter that showInternal needs, so
 * nothing can be shown before onAdLoaded. While the ad plays, opening is reported as a click and a
 * completed placement as the earned reward. unloadInternal cancels the request and drops both
 * references.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import androidx.annotation.RestrictTo
import com.zalnenor.android.FeedAd
import com.zalnenor.android.FeedAdError
import com.zalnenor.android.InterstitialAd
import com.zalnenor.android.InterstitialAdPlaybackListener
import com.zalnenor.android.InterstitialAdPresenter
import com.zalnenor.android.InterstitialAdRequestListener
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.FeedAdHelper

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class FeedAdRewardedVideo : RewardedVideoAd() {
    private var interstitialAd: InterstitialAd? = null
    private var feedAdInterstitialAdPresenter: InterstitialAdPresenter? = null

    private fun createInterstitialAdPlaybackListener(): InterstitialAdPlaybackListener {
        return object : InterstitialAdPlaybackListener {
            override fun onOpened() {
                // Opening the ad's target is what gets reported as a click.
                notifyListenerThatAdWasClicked()
            }

            override fun onCanceled() {
                // unused
            }

            override fun onSkipped() {
                // unused
            }

            override fun onPlacementComplete() {
                // Completing the placement is the reward signal, and no reward details are passed.
                notifyListenerThatUserEarnedIncentive(null)
            }

            override fun onError(feedAdError: FeedAdError) {
                // Playback errors go through the load-failure notification as well.
                notifyListenerThatAdFailedToLoad(feedAdError.errorMessage)
            }
        }
    }

    private fun createInterstitialAdRequestListener(): InterstitialAdRequestListener {
        return object : InterstitialAdRequestListener {
            override fun onAdLoaded(interstitialAdPresenter: InterstitialAdPresenter) {
                // The presenter comes only from this callback, and showInternal returns false
                // until it is set.
                feedAdInterstitialAdPresenter = interstitialAdPresenter
                notifyListenerThatAdWasLoaded()
            }

            override fun onError(feedAdError: FeedAdError) {
                notifyListenerThatAdFailedToLoad(feedAdError.errorMessage)
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // A null id means FeedAd could not be initialised or no placement could be taken from
        // adId.
        val placementId = FeedAdHelper.initAndExtractPlacementId(activity.application, adId)
        if (placementId == null) {
            notifyListenerThatAdFailedToLoad("Failed to initialise FeedAd")
            return false
        }
        return if (FeedAd.canRequestAd(placementId)) {
            // The request handle is kept so that unloadInternal can cancel a request still in
            // progress.
            interstitialAd = FeedAd.requestInterstitialAd(
                    activity,
                    placementId,
                    createInterstitialAdRequestListener(),
                    FeedAdHelper.createAdRequestOptions(targetingInformation)
            )
            true
        } else {
            notifyListenerThatAdFailedToLoad("FeedAd fullscreen can't be requested")
            false
        }
    }

    override fun showInternal(): Boolean {
        feedAdInterstitialAdPresenter?.let {
            it.show(activity, createInterstitialAdPlaybackListener(), true)
            // Pause and shown are reported after the presenter has been asked to show.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        // Cancelling and clearing both fields leaves nothing to show, so a later showInternal
        // returns false.
        interstitialAd?.cancel()
        interstitialAd = null
        feedAdInterstitialAdPresenter = null
    }
}
