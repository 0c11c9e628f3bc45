/*
 * Relays banner events from the Google Mobile Ads SDK to the listener registered on an
 * AdMobBannerWrapper, always passing the wrapper itself as the event source so the receiver never
 * handles SDK types. Each callback first runs the superclass behaviour, then looks up the
 * wrapper's current listener and skips notification when none is set. Load, open, close, click and
 * load failure are forwarded; impressions are not.
 */
package com.tappx.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdListenerAdapter extends AdListener {
    /**
     * The wrapper whose listener receives every forwarded event; fixed at construction.
     */
    public final AdMobBannerWrapper adOwner;

    public AdListenerAdapter(AdMobBannerWrapper adMobBannerWrapper) {
        this.adOwner = adMobBannerWrapper;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        AdMobBannerWrapper adMobBannerWrapper = this.adOwner;
        if (AdMobBannerWrapper.getListener(adMobBannerWrapper) != null) {
            AdMobBannerWrapper.getListener(adMobBannerWrapper).onClicked(adMobBannerWrapper);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
        AdMobBannerWrapper adMobBannerWrapper = this.adOwner;
        if (AdMobBannerWrapper.getListener(adMobBannerWrapper) != null) {
            AdMobBannerWrapper.getListener(adMobBannerWrapper).onClosed(adMobBannerWrapper);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The LoadAdError stops here; the wrapper's listener learns only that loading failed, not
        // why.
        super.onAdFailedToLoad(loadAdError);
        AdMobBannerWrapper adMobBannerWrapper = this.adOwner;
        if (AdMobBannerWrapper.getListener(adMobBannerWrapper) != null) {
            AdMobBannerWrapper.getListener(adMobBannerWrapper).onLoadFailed(adMobBannerWrapper);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        // Impressions end at the superclass; the wrapper's listener has no matching call.
        super.onAdImpression();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        AdMobBannerWrapper adMobBannerWrapper = this.adOwner;
        if (AdMobBannerWrapper.getListener(adMobBannerWrapper) != null) {
            AdMobBannerWrapper.getListener(adMobBannerWrapper).onLoaded(adMobBannerWrapper);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        super.onAdOpened();
        AdMobBannerWrapper adMobBannerWrapper = this.adOwner;
        if (AdMobBannerWrapper.getListener(adMobBannerWrapper) != null) {
            AdMobBannerWrapper.getListener(adMobBannerWrapper).onOpened(adMobBannerWrapper);
        }
    }
}
