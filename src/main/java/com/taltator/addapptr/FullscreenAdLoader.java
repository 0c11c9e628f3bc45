/*
 * Loads fullscreen ads through the shared AdLoader pipeline. Each ad gets the stored video-mute
 * setting just before the base load runs. Any ad that is not a FullscreenAd is refused with false
 * and an error log.
 */
package com.taltator.addapptr;

import android.util.Log;

import com.taltator.addapptr.ad.Ad;
import com.taltator.addapptr.ad.FullscreenAd;
import com.taltator.addapptr.config.AdConfig;
import com.taltator.addapptr.module.Logger;
import com.taltator.addapptr.module.TargetingInformation;

final class FullscreenAdLoader extends AdLoader {

    /**
     * This defaults to false, so videos keep their sound until muteVideoAds(true) is called. A
     * change reaches only ads loaded after it, because performAdLoad reads the field at load time.
     */
    private boolean muteVideoAds;

    public FullscreenAdLoader(PlacementSize placementSize, boolean isCachingOn, boolean isReuseOn) {
        super(placementSize, isCachingOn, isReuseOn);
    }

    public void muteVideoAds(boolean shouldMute) {
        muteVideoAds = shouldMute;
    }

    @Override
    public boolean performAdLoad(Ad ad, AdConfig adConfig, BannerSize size, TargetingInformation targetingInformation) {
        if (ad instanceof FullscreenAd) {
            FullscreenAd fullscreenAd = (FullscreenAd) ad;
            fullscreenAd.muteVideoAds(muteVideoAds);
            return super.performAdLoad(fullscreenAd, adConfig, size, targetingInformation);
        } else {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Returned ad is not an instance of FullscreenAd! Aborting load.");
            }
            return false;
        }
    }
}
