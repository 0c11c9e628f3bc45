/*
 * Adapts SmartAdServer's rewarded video to the RewardedVideoAd base class. loadInternal builds a
 * placement from the helper's arguments. Depending on config.isRtaRule, it either runs a
 * header-bidding request first or loads a SASRewardedVideoManager directly. Both paths end with a
 * manager whose listener forwards load, show, click and reward events to the base class notifiers.
 * showInternal plays the video only once the manager reports READY, unloadInternal destroys it,
 * and the manager and bid price are the state these steps share.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.view.ViewGroup

import androidx.annotation.RestrictTo

import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.SmartAdServerHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.smartadserver.android.library.headerbidding.SASBiddingAdResponse
import com.smartadserver.android.library.headerbidding.SASBiddingFormatType
import com.smartadserver.android.library.headerbidding.SASBiddingManager
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdPlacement
import com.smartadserver.android.library.model.SASAdStatus
import com.smartadserver.android.library.model.SASReward
import com.smartadserver.android.library.rewarded.SASRewardedVideoManager

/**
 * RewardedVideoAd implemented with SmartAdServer network
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class SmartAdServerRewardedVideo : RewardedVideoAd() {
    /**
     * Set either directly in loadInternal or, on the bidding path, only after a bid arrives. It is
     * null before that and after unloadInternal, which makes showInternal return false.
     */
    private var rewardedVideoManager: SASRewardedVideoManager? = null
    /**
     * CPM of the winning bid, in USD. It stays 0.0 on the direct path and is not reset by
     * unloadInternal.
     */
    private var bidPrice: Double = 0.0

    override val price: Double
        get() = bidPrice

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        val initResult = SmartAdServerHelper.initAndPrepareSmartAdServerArguments(
            activity,
            adId,
            targetingInformation,
            supplyChainData
        )
        // On a helper error the failure is reported here and false is returned, so no placement or
        // manager is ever created.
        if (initResult is ActionResult.Error) {
            notifyListenerThatAdFailedToLoad(initResult.message)
            return false
        }
        // Any result that is not an Error is cast to Success here.
        val smartAdServerArguments = (initResult as ActionResult.Success).value
        val placement = SASAdPlacement(
            smartAdServerArguments.siteId,
            smartAdServerArguments.pageId,
            smartAdServerArguments.formatId,
            smartAdServerArguments.target,
            smartAdServerArguments.supplyChainObject
        )
        // On the bidding path loadInternal returns true before any ad exists, and the manager is
        // built later in the bidding listener. For example, a bid at 1.5 CPM sets price to 1.5
        // before the video loads from that response.
        if (config.isRtaRule) {
            // Bids are requested for the rewarded video format and priced in USD, which is the
            // unit that bidPrice then holds.
            val biddingManager = SASBiddingManager(
                activity,
                placement,
                SASBiddingFormatType.REWARDED_VIDEO,
                "USD",
                createSasBiddingManagerListener()
            )
            biddingManager.load()
        } else {
            rewardedVideoManager = SASRewardedVideoManager(activity, placement).apply {
                setRewardedVideoListener(createVideoListener())
                loadRewardedVideo()
            }
        }
        return true
    }

    private fun createSasBiddingManagerListener(): SASBiddingManager.SASBiddingManagerListener {
        return object : SASBiddingManager.SASBiddingManagerListener {
            override fun onBiddingManagerAdLoaded(sasBiddingAdResponse: SASBiddingAdResponse) {
                bidPrice = sasBiddingAdResponse.biddingAdPrice.cpm
                // activity here is the base class property, not loadInternal's parameter. The
                // manager loads the creative of the winning bid instead of the placement.
                rewardedVideoManager = SASRewardedVideoManager(activity, sasBiddingAdResponse).apply {
                    setRewardedVideoListener(createVideoListener())
                    loadRewardedVideo()
                }
            }

            override fun onBiddingManagerAdFailedToLoad(exception: java.lang.Exception) {
                // A bidding failure ends the load; no direct, non-bidding load is tried as a
                // fallback.
                notifyListenerThatAdFailedToLoad(exception.message)
            }
        }
    }

    private fun createVideoListener(): SASRewardedVideoManager.RewardedVideoListener {
        return object : SASRewardedVideoManager.RewardedVideoListener {
            //region RewardedVideoListener methods
            override fun onRewardedVideoAdLoaded(
                sasRewardedVideoManager: SASRewardedVideoManager,
                sasAdElement: SASAdElement
            ) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onRewardedVideoAdFailedToLoad(
                sasRewardedVideoManager: SASRewardedVideoManager,
                exception: java.lang.Exception
            ) {
                notifyListenerThatAdFailedToLoad(exception.message)
            }

            override fun onRewardedVideoAdShown(sasRewardedVideoManager: SASRewardedVideoManager) {
                // The pause notification is sent before the shown notification.
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            /**
             * Show failures, closes, video events and end cards send nothing to the listener.
             */
            override fun onRewardedVideoAdFailedToShow(
                sasRewardedVideoManager: SASRewardedVideoManager,
                exception: java.lang.Exception
            ) {
            }

            override fun onRewardedVideoAdClicked(sasRewardedVideoManager: SASRewardedVideoManager) {
                notifyListenerThatAdWasClicked()
            }

            override fun onRewardedVideoAdClosed(sasRewardedVideoManager: SASRewardedVideoManager) {}
            override fun onRewardedVideoEvent(sasRewardedVideoManager: SASRewardedVideoManager, i: Int) {}

            override fun onRewardedVideoEndCardDisplayed(
                sasRewardedVideoManager: SASRewardedVideoManager,
                viewGroup: ViewGroup
            ) {
            }

            override fun onRewardReceived(
                sasRewardedVideoManager: SASRewardedVideoManager,
                sasReward: SASReward
            ) {
                // The SDK's currency name is passed unchanged, and the amount is passed as its
                // string form.
                notifyListenerThatUserEarnedIncentive(
                    AATKitReward(
                        sasReward.currency,
                        sasReward.amount.toString()
                    )
                )
            }
            //endregion
        }
    }

    override fun showInternal(): Boolean {
        val sasRewardedVideoManager = rewardedVideoManager
        // Reading the field into a local allows the smart cast. Without a manager in READY status,
        // nothing plays and false is returned.
        if (null != sasRewardedVideoManager && SASAdStatus.READY == sasRewardedVideoManager.adStatus) {
            sasRewardedVideoManager.showRewardedVideo()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        // After the reference is cleared, showInternal returns false until the next successful
        // load.
        rewardedVideoManager?.onDestroy()
        rewardedVideoManager = null
    }
}
