/*
 * Serves YOC banner ads through VisxAdManager. load splits the ad id into adUnit and iabClass,
 * maps the size and joins the keyword targeting into strings. It then passes these values, the
 * activity and an ActionTracker to visxAdManagerBuilder. The tracker stores the manager and its
 * view when a response arrives. pause and resume forward to that manager, and unloadInternal drops
 * both references.
 */
package com.taltator.addapptr.ad.banners;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.ad.BannerAd;
import com.taltator.addapptr.module.Logger;
import com.taltator.addapptr.module.TargetingInformation;
import com.zendelia.visx.sdk.VisxAdManager;
import com.zendelia.visx.sdk.view.category.ActionTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YOCBanner extends BannerAd {

    /**
     * This is set only in onAdResponseReceived, so pause and resume do nothing before a response
     * arrives.
     */
    private VisxAdManager visxAdManagerForBanner;
    private View bannerView;

    private ActionTracker createActionTracker() {
        return new ActionTracker() {

            // Size, leave-application, request-start and loading-start or loading-finished events
            // are ignored. Only click, response and failure events reach the listener.
            @Override
            public void onAdSizeChanged(int i, int i2) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
                notifyListenerPauseForAd();
                notifyListenerThatAdWasClicked();
            }

            @Override
            public void onAdRequestStarted(VisxAdManager remoteVisxAdManager) {
            }

            @Override
            public void onAdResponseReceived(VisxAdManager remoteVisxAdManager, String source) {
                // The view is taken from the manager delivered with the response, so getBannerView
                // returns null until this callback runs.
                visxAdManagerForBanner = remoteVisxAdManager;
                bannerView = visxAdManagerForBanner.a();
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void onAdLoadingStarted(VisxAdManager remoteVisxAdManager) {
            }

            @Override
            public void onAdLoadingFinished(VisxAdManager remoteVisxAdManager, String source) {
            }

            @Override
            public void onAdLoadingFailed(VisxAdManager remoteVisxAdManager, String message, boolean expandOnLoadingFailed) {
                notifyListenerThatAdFailedToLoad(message);
            }
        };
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public boolean load(Activity activity, String adId, BannerSize size, TargetingInformation targetingInformation) {
        super.load(activity, adId, size, targetingInformation);

        // At least three colon-separated parts are needed. split drops trailing empty parts, so
        // "Banner:u1:" fails this check.
        String[] adIdParts = adId.split(":");
        if (adIdParts.length < 3) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(this, "not enough arguments for YOC config! Check your network key configuration.");
            }
            notifyListenerThatAdFailedToLoad("adId doesn't have enough arguments.");
            return false;
        }


        String adUnit;
        String iabClass;
        // With three parts, a leading Banner or Understitial is dropped: "Banner:u1:c1" gives
        // adUnit u1, while "p:u1:c1" gives adUnit p:u1, and both give iabClass c1. With four or
        // more parts, the first part is dropped: "Banner:p:u1:c1" gives p:u1 and c1, and any fifth
        // part is ignored.
        if (adIdParts.length == 3) {
            if (adIdParts[0].equals("Banner") || adIdParts[0].equals("Understitial")) {
                adUnit = adIdParts[1];
            } else {
                adUnit = adIdParts[0] + ":" + adIdParts[1];
            }
            iabClass = adIdParts[2];
        } else {
            adUnit = adIdParts[1] + ":" + adIdParts[2];
            iabClass = adIdParts[3];
        }

        qg.a_2 size1;
        // Only 300x250, 320x53 and 768x90 are accepted; other sizes fail before the builder is
        // touched.
        switch (size) {
            case Banner300x250: {
                size1 = qg.a_2.e;
                break;
            }
            case Banner320x53: {
                size1 = qg.a_2.c;
                break;
            }
            case Banner768x90: {
                size1 = qg.a_2.d;
                break;
            }
            default: {
                notifyListenerThatAdFailedToLoad("Unsupported ad size requested.");
                return false;
            }
        }

        // Each keyword's values are joined with commas, so key "sport" with values golf and tennis
        // becomes "golf,tennis". An empty map is not passed to the builder.
        HashMap<String, String> keywordTargeting = new HashMap<>();
        if (targetingInformation.hasKeywordTargeting()) {
            final Set<Map.Entry<String, List<String>>> entries = targetingInformation.getKeywordTargetingMap().entrySet();
            for (Map.Entry<String, List<String>> it : entries) {
                keywordTargeting.put(it.getKey(), TextUtils.join(",", it.getValue()));
            }
        }

        final VisxAdManager.a_2 visxAdManagerBuilder = new VisxAdManager.a_2();
        visxAdManagerBuilder.a.d_4 = getActivity();
        visxAdManagerBuilder.a.w = createActionTracker();
        visxAdManagerBuilder.d(iabClass);
        visxAdManagerBuilder.a(size1);
        visxAdManagerBuilder.a.p = false;
        visxAdManagerBuilder.b(adUnit);

        if (!keywordTargeting.isEmpty()) {
            visxAdManagerBuilder.a.m = keywordTargeting;
        }

        // Returning true only means setup finished; success or failure is reported later through
        // the ActionTracker.
        visxAdManagerBuilder.c();
        return true;
    }

    /**
     * The manager is paused before the base class pauses and resumed after the base class resumes.
     */
    @Override
    public void pause() {
        if (visxAdManagerForBanner != null) {
            visxAdManagerForBanner.b();
        }
        super.pause();
    }

    @Override
    public void resume(Activity activity) {
        super.resume(activity);
        if (visxAdManagerForBanner != null) {
            visxAdManagerForBanner.c();
        }
    }

    @Override
    public void unloadInternal() {
        // Only the references are dropped, so getBannerView returns null until a new response
        // arrives.
        visxAdManagerForBanner = null;
        bannerView = null;
    }
}
