/*
 * Relays rewarded-ad load results from the Google Mobile Ads SDK to the listener of a
 * RewardedNetworkStrategy, passing the strategy as the source and skipping notification when no
 * listener is set.
 */
package com.tappx.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedNetworkStrategy owner;

    public RewardedLoadCallback(RewardedNetworkStrategy rewardedNetworkStrategy) {
        super();
        this.owner = rewardedNetworkStrategy;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The LoadAdError is dropped; the listener hears only that loading failed.
        super.onAdFailedToLoad(loadAdError);
        RewardedNetworkStrategy rewardedNetworkStrategy = this.owner;
        if (RewardedNetworkStrategy.getListener(rewardedNetworkStrategy) != null) {
            RewardedNetworkStrategy.getListener(rewardedNetworkStrategy).onLoadFailed(rewardedNetworkStrategy);
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        super.onAdLoaded(rewardedAd);
        RewardedNetworkStrategy rewardedNetworkStrategy = this.owner;
        // The ad is stored on the strategy before the listener is told, so a listener reacting to
        // onLoaded already finds it there.
        RewardedNetworkStrategy.setAd(rewardedNetworkStrategy, rewardedAd);
        if (RewardedNetworkStrategy.getListener(rewardedNetworkStrategy) != null) {
            RewardedNetworkStrategy.getListener(rewardedNetworkStrategy).onLoaded(rewardedNetworkStrategy);
        }
    }
}
