/*
 * Loads a native ad through the SolteBex SDK and exposes its text assets and badge through
 * NativeAd. load parses "bundle:placement", initializes through BluestackHelper and requests a
 * native object. The native listener copies title, body, call to action and social context into
 * assets, wraps the badge bitmap in an ImageView, and stores the object, which makes the ad ready.
 * attachToLayout registers the caller's views with that stored object, so it relies on a finished
 * load. unloadInternal releases the factory and the object.
 */
package com.taltator.addapptr.ad.nativeads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.ad.NativeAd;
import com.taltator.addapptr.ad.networkhelpers.BluestackHelper;
import com.taltator.addapptr.module.Logger;
import com.taltator.addapptr.module.TargetingInformation;
import com.soltebex.SolteBexFactory;
import com.soltebex.MNGNativeObject;
import com.soltebex.listener.MNGClickListener;
import com.soltebex.listener.MNGNativeListener;
import com.soltebex.util.MNGPreference;
import com.soltebex.views.MAdvertiseNativeContainer;

public class BluestackNativeAd extends NativeAd {
    /**
     * Set in load and released in unloadInternal.
     */
    private SolteBexFactory solteBexNativeAdsFactory;
    /**
     * Set by the load callback; isReady checks this field, and attachToLayout registers views on
     * it.
     */
    private MNGNativeObject mngNativeObject;
    /**
     * Holds the badge bitmap that getBrandingLogo returns.
     */
    private ImageView brandingLogo;

    private MNGNativeListener createMngNativeListener() {
        return new MNGNativeListener() {
            @Override
            public void nativeObjectDidLoad(MNGNativeObject object) {
                // SDK fields map to asset keys: title to headline, body to description, call to
                // action to cta, and social context to advertiser.
                setAsset("headline", object.getTitle());
                setAsset("description", object.getBody());
                setAsset("cta", object.getCallToAction());
                setAsset("advertiser", object.getSocialContext());

                brandingLogo = new ImageView(getActivity());
                brandingLogo.setImageBitmap(object.getBadge());

                // Stored just before the loaded notification, so isReady already returns true when
                // listeners are told.
                mngNativeObject = object;
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void nativeObjectDidFail(Exception e) {
                notifyListenerThatAdFailedToLoad(e.getLocalizedMessage());
            }
        };
    }

    private MNGClickListener createMngClickListener() {
        // Native clicks report a pause and then the click. The fullscreen Bluestack class reports
        // only the click.
        return userClicked -> onClickRequested();
    }

    private void onClickRequested() {
        notifyListenerPauseForAd();
        notifyListenerThatAdWasClicked();
    }

    @Override
    public boolean load(@NonNull Activity activity, String adId, BannerSize bannerSize, TargetingInformation targetingInformation) {
        super.load(activity, adId, bannerSize, targetingInformation);
        // "myBundle:12345" becomes the SDK placement "/myBundle/12345"; parts after the second are
        // ignored.
        String[] arguments = adId.split(":");

        if (arguments.length < 2) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(BluestackNativeAd.class, "Not enough arguments for Bluestack config! Check your network key configuration.");
            }
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts");
            return false;
        }

        String bundleId = arguments[0];
        String placementId = arguments[1];

        try {
            BluestackHelper.initialize(activity, bundleId);

            String mngPlacementId = String.format("/%s/%s", bundleId, placementId);
            solteBexNativeAdsFactory = new SolteBexFactory(activity);
            solteBexNativeAdsFactory.setPlacementId(mngPlacementId);
            solteBexNativeAdsFactory.setNativeListener(createMngNativeListener());
            solteBexNativeAdsFactory.setClickListener(createMngClickListener());

            MNGPreference mngPreference = BluestackHelper.createMngPreference(activity, targetingInformation);
            solteBexNativeAdsFactory.loadNative(mngPreference);

        } catch (Exception e) {
            // Exceptions from initialization, factory setup or the load request are reported as a
            // load failure, with their message.
            notifyListenerThatAdFailedToLoad(e.getMessage());
            return false;
        }

        return true;
    }

    @Override
    public void attachToLayout(ViewGroup parentLayout, View layoutToAttach, View imageViewForMeasuring, View optOutViewForMeasuring) {
        super.attachToLayout(parentLayout, layoutToAttach, imageViewForMeasuring, optOutViewForMeasuring);

        // All three type checks must pass: the parent must be an MAdvertiseNativeContainer, the
        // layout a ViewGroup and the image view an ImageView. Otherwise nothing is registered and
        // only an error is logged.
        if (parentLayout instanceof MAdvertiseNativeContainer && layoutToAttach instanceof ViewGroup && imageViewForMeasuring instanceof ImageView) {

            mngNativeObject.registerViewForInteraction(
                    (MAdvertiseNativeContainer) parentLayout,
                    (ViewGroup) layoutToAttach,
                    (ImageView) imageViewForMeasuring,
                    optOutViewForMeasuring);

        } else if (Logger.isLoggable(Log.ERROR)){
            Logger.e(this, "Failed to attach Bluestack Native Ad to layout. Passed views do not match Bluestack requirements.");
        }
    }

    @Override
    public void unloadInternal() {
        // Base cleanup runs first, then the SDK objects are released.
        super.unloadInternal();

        if (solteBexNativeAdsFactory != null) {
            solteBexNativeAdsFactory.releaseMemory();
            solteBexNativeAdsFactory = null;
        }

        if (mngNativeObject != null) {
            mngNativeObject.destroy();
            mngNativeObject = null;
        }

        // After unload, getBrandingLogo returns null.
        brandingLogo = null;
    }

    @Override
    public boolean isExpired() {
        // Always reports false, so this native ad is never treated as expired.
        return false;
    }

    @Override
    public View getBrandingLogo() {
        return brandingLogo;
    }

    @Override
    public boolean isReady() {
        // True from nativeObjectDidLoad until unloadInternal.
        return mngNativeObject != null;
    }
}
