/*
 * Serves banner ads through the AdColony SDK. load parses the ad id into app and zone ids,
 * configures AdColony for the app, maps the requested size and requests an ad view. The listener
 * then either stores the filled view, which getBannerView returns, or reports failure.
 * unloadInternal destroys that view.
 */
package com.taltator.addapptr.ad.banners;

import android.app.Activity;
import android.view.View;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;
import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.ad.BannerAd;
import com.taltator.addapptr.ad.networkhelpers.AdColonyHelper;
import com.taltator.addapptr.module.TargetingInformation;

public class AdColonyBanner extends BannerAd {

    private AdColonyAdView adColonyBannerView;

    private AdColonyAdViewListener createAdColonyAdViewListener() {
        return new AdColonyAdViewListener() {
            @Override
            public void onClicked(AdColonyAdView ad) {
                notifyListenerPauseForAd();
                notifyListenerThatAdWasClicked();
            }

            @Override
            public void onRequestFilled(AdColonyAdView ad) {
                // The view exists only after a fill, so getBannerView returns null before this
                // callback runs.
                adColonyBannerView = ad;
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                notifyListenerThatAdFailedToLoad("Request not filled");
            }
        };
    }

    @Override
    public View getBannerView() {
        return adColonyBannerView;
    }

    @Override
    public boolean load(Activity activity, String adId, BannerSize size, TargetingInformation targetingInformation) {
        super.load(activity, adId, size, targetingInformation);
        AdColonyHelper.ParsedKey parsedKey;
        try {
            parsedKey = new AdColonyHelper.ParsedKey(adId);
            AdColonyHelper.configure(activity, parsedKey.getAppId());
        } catch (Exception e) {
            notifyListenerThatAdFailedToLoad(e.getMessage());
            return false;
        }
        AdColonyAdSize colonySize;
        // Only three sizes map to AdColony: 300x250 becomes medium rectangle, 320x53 becomes
        // banner and 768x90 becomes leaderboard. Every other size fails before any request is
        // made.
        switch (size) {
            case Banner300x250: {
                colonySize = AdColonyAdSize.MEDIUM_RECTANGLE;
                break;
            }
            case Banner320x53: {
                colonySize = AdColonyAdSize.BANNER;
                break;
            }
            case Banner768x90: {
                colonySize = AdColonyAdSize.LEADERBOARD;
                break;
            }
            default: {
                notifyListenerThatAdFailedToLoad("unsupported size");
                return false;
            }
        }

        AdColonyAdViewListener adViewListener = createAdColonyAdViewListener();
        AdColony.requestAdView(parsedKey.getZoneId(), adViewListener, colonySize);
        // True only means the request was sent; whether it fills arrives later through the
        // listener.
        return true;
    }

    @Override
    public void unloadInternal() {
        // The guard makes unloading twice, or before a fill, do nothing.
        if (adColonyBannerView != null) {
            adColonyBannerView.destroy();
            adColonyBannerView = null;
        }
    }
}
