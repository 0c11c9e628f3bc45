/*
 * Interstitial built on AdBase. Results from the base load go to an AdDispatcher, whose listener
 * reaches back through the static accessors to store the ready ad and to report loaded or failed.
 * A non-null loadingAd means an ad is ready; show logs the placement, tells the app listener and
 * consumes it. suppressCallbacks, when set, swallows exactly one load outcome and then clears
 * itself.
 */
package com.tappx.ads;

import android.content.Context;

import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;

/**
 * Interstitial Adapter
 */
public class InterstitialAdapter extends AdBase {

    /**
     * One-shot flag: while true, the next loaded or failed report is swallowed and the flag is
     * reset.
     */
    private boolean suppressCallbacks;
    private boolean shouldShow;
    /**
     * The ad ready to show; isAdLoaded is true exactly while this is non-null.
     */
    private BaseAdapter loadingAd;
    private VastTrackingData listenerDelegate;
    private TappxInterstitialListener listener;

    private final AdDispatcher adManager;
    private final TappxInterstitial interstitial;

    private AdDispatcher.AdDispatcherListener adManagerListener = new InterstitialListenerImpl(this);

    /**
     * @param interstitial Interstitial
     * @param context Application/activity context
     */
    public InterstitialAdapter(TappxInterstitial interstitial, Context context) {
        super(context, AdType2.INTERSTITIAL);
        this.interstitial = interstitial;

        // Each adapter gets its own dispatcher, and the listener is attached at once so dispatcher
        // events reach this adapter.
        this.adManager = TrackerFactory.get(context).createDispatcher();
        adManager.setListener(adManagerListener);
    }

    public static boolean getShouldShow(InterstitialAdapter adapter) {
        return adapter.shouldShow;
    }

    public static boolean isSuppressingCallbacks(InterstitialAdapter adapter) {
        return adapter.suppressCallbacks;
    }

    public static void dispatchLoaded(InterstitialAdapter adapter) {
        adapter.notifyLoaded();
    }

    public static TappxInterstitialListener getListener(InterstitialAdapter adapter) {
        return adapter.listener;
    }

    public static TappxInterstitial getInterstitial(InterstitialAdapter adapter) {
        return adapter.interstitial;
    }

    /**
     * These setters return the value they assign, so callers can use them inside an expression.
     */
    public static VastTrackingData setListenerDelegate(InterstitialAdapter adapter, VastTrackingData listenerDelegate) {
        adapter.listenerDelegate = listenerDelegate;
        return listenerDelegate;
    }

    public static void dispatchCancelLoading(InterstitialAdapter adapter) {
        adapter.cancelLoading();
    }

    public static BaseAdapter setLoadingAd(InterstitialAdapter adapter, BaseAdapter loadingAd) {
        adapter.loadingAd = loadingAd;
        return loadingAd;
    }

    public static void dispatchLoadFailed(InterstitialAdapter adapter, TappxAdError error) {
        adapter.notifyLoadFailed(error);
    }

    /**
     * {@link TappxInterstitial#setListener(TappxInterstitialListener)}
     */
    public void setListener(TappxInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * {@link TappxInterstitial#isAdLoaded()}
     */
    public boolean isAdLoaded() {
        return loadingAd != null;
    }

    /**
     * {@link TappxInterstitial#show()}
     */
    public void show() {
        tryShow();
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    @Override
    public void onAdResult(AdResult adResult) {
        // Base-class results are handed to the dispatcher along with the ad context.
        adManager.load(getAdContext(), adResult);
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        // Any ready ad is released before a new request, and suppression is cleared so this load's
        // outcome is reported.
        cancelLoading();
        suppressCallbacks = false;
        super.loadAd(adRequest);
    }

    @Override
    public void onLoadFailed(TappxAdError error) {
        // The base-class failure path; it follows the same one-shot suppression rule as
        // notifyLoadFailed.
        if (suppressCallbacks) {
            suppressCallbacks = false;
        } else {
            if (listener != null) {
                listener.onInterstitialLoadFailed(interstitial, error);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        adManager.reset();
    }

    private void cancelLoading() {
        if (loadingAd != null) {
            loadingAd.release();
            loadingAd = null;
        }
    }

    private void notifyLoadFailed(TappxAdError error) {
        if (suppressCallbacks) {
            suppressCallbacks = false;
        } else {
            if (listener != null) {
                listener.onInterstitialLoadFailed(interstitial, error);
            }
        }
    }

    /**
     * Destroys all resources
     */
    @Override
    public void destroy() {
        // With the listener set to null, any later notify call finds no listener and reports
        // nothing to the app.
        super.destroy();
        setListener(null);
        listenerDelegate = null;
        cancelLoading();
        adManager.destroy();
    }

    private void notifyLoaded() {
        if (suppressCallbacks) {
            suppressCallbacks = false;
        } else {
            if (listener != null) {
                listener.onInterstitialLoaded(interstitial);
            }
        }
    }

    private void tryShow() {
        // show does nothing unless an ad is ready; otherwise the app is told onInterstitialShown
        // before the ad's own show runs.
        if (isAdLoaded()) {
            logEvent(placement);
            if (loadingAd != null) {
                if (listener != null) {
                    listener.onInterstitialShown(interstitial);
                }
                loadingAd.show();
                // Cleared after showing, so each loaded ad is shown at most once and isAdLoaded
                // turns false.
                loadingAd = null;
            }
        }
    }

    private void logEvent(String pacement) {
        eventLogger.log(pacement);
    }
}
