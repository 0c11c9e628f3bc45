/*
 * Serves banner ads through SolteBexFactory. load splits the ad id into app and unit ids,
 * initializes BluestackHelper and builds a placement id from them. It then attaches load and click
 * listeners to a new factory and starts a load for a supported size. The load listener stores the
 * returned view for getBannerView, and unloadInternal releases the factory and clears the view.
 */
package com.taltator.addapptr.ad.banners;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.ad.BannerAd;
import com.taltator.addapptr.ad.networkhelpers.BluestackHelper;
import com.taltator.addapptr.module.Logger;
import com.taltator.addapptr.module.TargetingInformation;
import com.soltebex.SolteBexFactory;
import com.soltebex.listener.MNGBannerListener;
import com.soltebex.listener.MNGClickListener;
import com.soltebex.util.MNGAdSize;
import com.soltebex.util.MNGFrame;
import com.soltebex.util.MNGPreference;

public class BluestackBanner extends BannerAd {

    /**
     * The factory is kept from load until unloadInternal so its memory can be released there.
     */
    private SolteBexFactory bluestackBannerAdsFactory;
    private View bannerView;

    private MNGBannerListener createMngBannerListener() {
        return new MNGBannerListener() {
            @Override
            public void bannerDidLoad(View view, int i) {
                bannerView = view;
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void bannerResize(MNGFrame mngFrame) {

            }

            @Override
            public void bannerDidFail(Exception e) {
                notifyListenerThatAdFailedToLoad(e.getLocalizedMessage());
            }
        };
    }

    /**
     * Clicks are routed through onBannerClicked, so the pause notice always comes before the click
     * notice, as in the other banners.
     */
    private MNGClickListener createMngClickListener() {
        return () -> onBannerClicked();
    }

    private void onBannerClicked() {
        notifyListenerPauseForAd();
        notifyListenerThatAdWasClicked();
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public boolean load(Activity activity, String adId, BannerSize size, TargetingInformation targetingInformation) {
        super.load(activity, adId, size, targetingInformation);

        // Helper initialization and factory setup sit inside this one try, so any exception
        // becomes a load failure with its message instead of escaping load.
        try {
            // Parts after the second are ignored; for example, "abc:123:x" gives app id abc and
            // unit id 123. split drops trailing empty strings, so "abc:" yields one part and fails
            // the check.
            String[] adIdParts = adId.split(":");
            if (adIdParts.length < 2) {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.w(BluestackBanner.class, "Not enough arguments for Bluestack config! Check your network key configuration.");
                }
                notifyListenerThatAdFailedToLoad("AdId does not have two required parts");
                return false;
            }

            String bluestackAppId = adIdParts[0];
            String bluestackUnitId = adIdParts[1];

            BluestackHelper.initialize(activity, bluestackAppId);

            // For app abc and unit 123, the placement id is "/abc/123".
            String bluestackPlacementId = String.format("/%s/%s", bluestackAppId, bluestackUnitId);

            bluestackBannerAdsFactory = new SolteBexFactory(activity);
            bluestackBannerAdsFactory.setPlacementId(bluestackPlacementId);
            bluestackBannerAdsFactory.setBannerListener(createMngBannerListener());
            bluestackBannerAdsFactory.setClickListener(createMngClickListener());
            MNGPreference mngPreference = BluestackHelper.createMngPreference(activity, targetingInformation);
            // Five sizes are accepted: 320x53, 300x250, 320x100, 468x60 and 768x90. Any other size
            // fails here, after the factory and its listeners have already been set, and the
            // factory stays assigned until unloadInternal.
            if (size == BannerSize.Banner320x53) {
                bluestackBannerAdsFactory.loadBanner(MNGAdSize.MNG_BANNER, mngPreference);
            } else if (size == BannerSize.Banner300x250) {
                bluestackBannerAdsFactory.loadBanner(MNGAdSize.MNG_MEDIUM_RECTANGLE, mngPreference);
            } else if (size == BannerSize.Banner320x100) {
                bluestackBannerAdsFactory.loadBanner(MNGAdSize.MNG_LARGE_BANNER, mngPreference);
            } else if (size == BannerSize.Banner468x60) {
                bluestackBannerAdsFactory.loadBanner(MNGAdSize.MNG_FULL_BANNER, mngPreference);
            } else if (size == BannerSize.Banner768x90) {
                bluestackBannerAdsFactory.loadBanner(MNGAdSize.MNG_LEADERBOARD, mngPreference);
            } else {
                notifyListenerThatAdFailedToLoad("unsupported size");
                return false;
            }

            return true;
        } catch (Exception e) {
            notifyListenerThatAdFailedToLoad(e.getMessage());
            return false;
        }
    }

    @Override
    public void unloadInternal() {
        if (bluestackBannerAdsFactory != null) {
            bluestackBannerAdsFactory.releaseMemory();
            bluestackBannerAdsFactory = null;
        }
        // The view is cleared outside the null check, so it is dropped even when no factory was
        // created.
        bannerView = null;
    }
}
