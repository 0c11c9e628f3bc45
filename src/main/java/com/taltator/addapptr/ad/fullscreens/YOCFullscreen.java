/*
 * Loads and shows a fullscreen ad through the Visx SDK. load splits the colon-separated ad id into
 * a combined id and a media id, flattens keyword targeting, and hands both along with an
 * ActionTracker to a VisxAdManager builder. The tracker stores the manager the SDK returns once
 * loading finishes, and showInternal and unloadInternal act on that stored manager. showInternal
 * returns false until that callback has fired.
 */
package com.taltator.addapptr.ad.fullscreens;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.ad.FullscreenAd;
import com.taltator.addapptr.module.Logger;
import com.taltator.addapptr.module.TargetingInformation;
import com.zendelia.visx.sdk.VisxAdManager;
import com.zendelia.visx.sdk.view.category.ActionTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qg.a_2;

public class YOCFullscreen extends FullscreenAd {
    /**
     * Stays null until onAdLoadingFinished supplies a manager.
     */
    public VisxAdManager visxAdManagerForFullscreen;

    private ActionTracker createActionTracker() {
        return new ActionTracker() {
            @Override
            public void onAdSizeChanged(int widthInPixel, int heightInPixel) {
            }

            @Override
            public void onAdLoadingFinished(VisxAdManager visxAdManager, String markup) {
                // The manager passed to this callback is the one showInternal and unloadInternal
                // use later.
                visxAdManagerForFullscreen = visxAdManager;
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void onAdLoadingFailed(VisxAdManager visxAdManager, String errorMessage, boolean internalError) {
                notifyListenerThatAdFailedToLoad(errorMessage);
            }

            @Override
            public void onAdLoadingStarted(VisxAdManager visxAdManager) {
            }

            @Override
            public void onAdRequestStarted(VisxAdManager visxAdManager) {
            }

            @Override
            public void onAdResponseReceived(VisxAdManager visxAdManager, String jsonResponse) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
                notifyListenerThatAdWasClicked();
            }
        };
    }

    @Override
    public boolean load(@NonNull Activity activity, String adId, BannerSize bannerSize, TargetingInformation targetingInformation) {
        super.load(activity, adId, bannerSize, targetingInformation);
        // "abc:def:42" gives combined id "abc:def" and media id "42". "x:abc:def:42" gives the
        // same result, because the first part is dropped. Parts after the fourth are ignored.
        String[] arguments = adId.split(":");

        // Fewer than three parts only logs a warning and returns false.
        if (arguments.length < 3) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(this, "Not enough arguments for YOC config! Check your network key configuration.");
            }
            return false;
        }

        // With more than three parts, the first one is skipped.
        String combinedId;
        String mediaId;
        if (arguments.length == 3) {
            // Puts back the colon that split removed between the two id halves.
            combinedId = arguments[0] + ":" + arguments[1];
            mediaId = arguments[2];
        } else {
            combinedId = arguments[1] + ":" + arguments[2];
            mediaId = arguments[3];
        }

        // Each keyword's list is joined with commas, so "sport" with ["football", "tennis"]
        // becomes "football,tennis".
        HashMap<String, String> keywords = new HashMap<>();
        if (targetingInformation.hasKeywordTargeting()) {
            for (Map.Entry<String, List<String>> keywordEntry : targetingInformation.getKeywordTargetingMap().entrySet()) {
                keywords.put(keywordEntry.getKey(), TextUtils.join(",", keywordEntry.getValue()));
            }
        }

        // The activity, tracker, media id and combined id all go into this builder before it is
        // finished with c().
        VisxAdManager.a_2 adBuilder = new VisxAdManager.a_2();
        adBuilder.a.d_4 = activity;
        adBuilder.a.w = createActionTracker();
        adBuilder.d(mediaId);
        adBuilder.a(a_2.f);
        adBuilder.b(combinedId);
        // The keyword map is set on the builder only when at least one keyword exists.
        if (!keywords.isEmpty()) {
            adBuilder.a.m = keywords;
        }
        adBuilder.c();

        // True means the request was handed to the SDK; the outcome arrives through the
        // ActionTracker.
        return true;
    }

    @Override
    public boolean showInternal() {
        if (visxAdManagerForFullscreen != null) {
            visxAdManagerForFullscreen.d();
            // Pause and shown are notified right after d() returns, and its result is not checked.
            notifyListenerPauseForAd();
            notifyListenerThatAdIsShown();
            return true;
        }
        return false;
    }

    @Override
    public void unloadInternal() {
        // Does nothing when no load has finished.
        if (visxAdManagerForFullscreen != null) {
            visxAdManagerForFullscreen.b();
            visxAdManagerForFullscreen.e();
        }
    }
}
