/*
 * Chooses tracking and network strategies by priority: the first whose static isSupported check
 * passes is built, and a default implementation is returned when none passes, so neither method
 * returns null.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;

public class StrategyFactory {

    @NonNull
    public TrackingStrategy createTrackingStrategy() {

        if (PrimaryTrackingStrategy.isSupported()) {
            return new PrimaryTrackingStrategy();
        }
        if (AdMobBannerWrapper.isSupported()) {
            return new AdMobBannerWrapper();
        }

        return new DefaultTrackingStrategy();
    }

    @NonNull
    public NetworkStrategy createNetworkStrategy() {

        if (RewardedNetworkStrategy.isSupported()) {
            return new RewardedNetworkStrategy();
        }
        if (AdMobInterstitialWrapper.isSupported()) {
            return new AdMobInterstitialWrapper();
        }

        return new DefaultNetworkStrategy();
    }
}
