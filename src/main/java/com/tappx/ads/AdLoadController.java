/*
 * Drives repeated ad loading for one AdSlot: it asks AdLoader2 for an ad, keeps the response in
 * pendingAd until fetchPendingAd hands it out, and schedules the next load on a Handler. Every
 * schedule goes through scheduleAfter, which records nextRetryTime and reposts retryRunnable;
 * loadIfDue requests once that time is within 300 ms. The AdState2 of each response can switch the
 * controller inactive, which cancels the schedule, or active, which schedules a backoff. pause
 * cancels the schedule and resume restores it from nextRetryTime.
 */
package com.tappx.ads;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tappx.sdk.android.AdFormat;
import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxBanner;

import java.util.List;
import java.util.Objects;

public class AdLoadController {

    private final AdSlot config;
    private final AdLoader2 loader;
    private final BackoffPolicy backoffPolicy;
    private final AdCache cache;
    private final Handler handler;

    /**
     * Absolute SystemClock.elapsedRealtime time of the next planned load; zero or below means none
     * is planned.
     */
    private long nextRetryTime;
    private int retryCount = 0;
    /**
     * Blocks a second load while one is in flight; requestAd never clears it, so it must be reset
     * through setRequesting.
     */
    private boolean requesting;
    private boolean active = true;

    private boolean foreground = true;
    private AdResponse pendingAd;
    private String pendingAdId;

    /**
     * The same instance is posted and removed, so removeCallbacks in cancelScheduled matches what
     * scheduleAfter posted.
     */
    private final Runnable retryRunnable = new com.adcolony.sdk.e0_2(this, 24);

    public AdLoadController(
        AdSlot config,
        AdLoader2 loader,
        BackoffPolicy backoffPolicy,
        AdCache cache,
        Handler handler
    ) {
        this.config = config;
        this.loader = loader;
        this.backoffPolicy = backoffPolicy;
        this.cache = cache;
        this.handler = handler;
    }

    public static boolean setRequesting(AdLoadController ctrl, boolean val) {
        ctrl.requesting = val;
        return val;
    }

    /**
     * Returns the count from before the increment.
     */
    public static int incrementRetryCount(AdLoadController ctrl) {
        return ctrl.retryCount++;
    }

    public static boolean isForeground(AdLoadController ctrl) {
        return ctrl.foreground;
    }

    public static boolean checkLoadDue(AdLoadController ctrl) {
        return ctrl.loadIfDue();
    }

    /**
     * Falls back to a fresh AdRequest when the slot has none.
     */
    private void requestAd() {
        if (requesting) return;
        setRequesting(this, true);
        AdRequest localRequest = config.request;
        if (localRequest == null) localRequest = new AdRequest();

        loader.load(
            config.key, config.format, localRequest, pendingAdId,
            new AdLoadListener(this)
        );

        // Cleared after the call, so a pending id is sent with one request only.
        pendingAdId = null;
    }

    public void onPrepare() {
    }

    /**
     * Even with a positive startDelay, scheduleAfter raises any delay under 100 ms to 100 ms.
     */
    public void start() {
        if (config.startDelay > 0) {
            scheduleAfter(config.startDelay);
        } else {
            requestAd();
        }
    }

    public void pause() {
        foreground = false;
        cancelScheduled();
    }

    public void resume() {
        foreground = true;
        // Loads at once if the planned time is due, otherwise reposts for the remaining time.
        rescheduleLoad();
    }

    public static void deliverAd(AdLoadController ctrl, AdResponse response) {
        ctrl.onAdLoaded(response);
    }

    public static boolean isActive(AdLoadController ctrl) {
        return ctrl.active;
    }

    /**
     * The state is applied first, so a response that turns the controller inactive stops any
     * further schedule.
     */
    private void onAdLoaded(AdResponse response) {
        pendingAd = response;
        applyState(response.getState(), true);
        if (!isActive(this)) return;
        scheduleRetryFor(response);
    }

    /**
     * After a result is handed out, stores its error-tracking entries, tells the loader, and
     * schedules the next load at the 100 ms minimum.
     */
    private void finishAdLoad(AdResponse response) {
        cacheItems(response.getResult());
        loader.onAdFinished(response);
        scheduleAfter(0L);
    }

    /**
     * The key, the format with its type and size text, and the request endpoint must all match;
     * two null endpoints count as equal.
     */
    public boolean matches(String localAdId, String text, AdType2 type, AdRequest request) {
        if (!config.key.equals(localAdId)) return false;
        if (!matchesFormat(config.format, type, text)) return false;
        return sameEndpoint(config.request, request);
    }

    /**
     * Largest getDuration over the result's objects, or 0 when there are none.
     */
    private long getMaxItemDelay(AdResponse response) {
        long maxDelay = 0L;
        for (AdObject object : response.getResult().getObjects()) {
            maxDelay = Math.max(maxDelay, object.getDuration());
        }
        return maxDelay;
    }

    /**
     * With no pending id the primary delay and retries are used, otherwise the backup ones.
     */
    private void applyAdConfig(AdResponse response) {
        AdState2 state = response.getState();
        applyState(state, true);
        if (!isActive(this)) return;

        pendingAdId = state.getPendingAdId();
        boolean usePrimary = (pendingAdId == null);
        scheduleBackoff(state, usePrimary);
    }

    /**
     * -1 makes loadIfDue and rescheduleLoad see no planned load.
     */
    private void deactivate() {
        if (!active) return;
        active = false;
        nextRetryTime = -1L;
        cancelScheduled();
    }

    private long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Example: nextRetryTime is now plus 5000 gives scheduleAfter(5000). When it is under 300 ms
     * away, loadIfDue has already requested, so delay minus now is at least 300 here.
     */
    private void rescheduleLoad() {
        if (checkLoadDue(this)) return;
        long delay = nextRetryTime;
        if (delay <= 0) return;
        long now = now();
        scheduleAfter(delay - now);
    }

    /**
     * Retries of zero or below schedule nothing.
     */
    private void scheduleBackoff(AdState2 state, boolean primaryPath) {
        long baseDelay;
        int retries;
        if (primaryPath) {
            baseDelay = state.getBaseDelay();
            retries = state.getMaxRetries();
        } else {
            baseDelay = state.getBackupDelay();
            retries = state.getBackupRetries();
        }
        if (retries > 0) {
            long delay = backoffPolicy.computeDelay(baseDelay, retries);
            scheduleAfter(delay);
        }
    }

    public static int getRetryCount(AdLoadController ctrl) {
        return ctrl.retryCount;
    }

    public static int setRetryCount(AdLoadController ctrl, int val) {
        ctrl.retryCount = val;
        return val;
    }

    /**
     * Only acts on a change from inactive; immediate picks the primary or backup delay by the
     * pending id, as applyAdConfig does.
     */
    private void activate(AdState2 state, boolean immediate) {
        if (active) return;
        active = true;
        if (immediate) {
            boolean primaryPath = (state.getPendingAdId() == null);
            scheduleBackoff(state, primaryPath);
        }
    }

    public static void applyAd(AdLoadController ctrl, AdResponse response) {
        ctrl.applyAdConfig(response);
    }

    public static void scheduleDelay(AdLoadController ctrl, long delay) {
        ctrl.scheduleAfter(delay);
    }

    /**
     * Example: a largest duration of 15000 is raised to 20000; with a backoff of 30000,
     * scheduleAfter gets 50000. Nothing is scheduled when every duration is 0 or there are no
     * objects.
     */
    private void scheduleRetryFor(AdResponse response) {
        long maxDelay = getMaxItemDelay(response);
        AdState2 state = response.getState();
        if (maxDelay <= 0) return;
        long extra = Math.max(20_000L, maxDelay);
        long baseDelay = state.getBaseDelay();
        long retries = state.getMaxRetries();
        long delay = backoffPolicy.computeDelay(baseDelay, retries);
        scheduleAfter(extra + delay);
    }

    /**
     * A null request counts as a null endpoint.
     */
    private boolean sameEndpoint(AdRequest a, AdRequest b) {
        String endpointA = a != null ? a.getEndpoint() : null;
        String endpointB = b != null ? b.getEndpoint() : null;
        return Objects.equals(endpointA, endpointB);
    }

    /**
     * The 50 and 90 banners accept null size text; MRECT needs text equal to the formatted
     * BANNER_300x250 size, so null fails.
     */
    private boolean matchesFormat(@NonNull AdFormat format, AdType2 type, String text) {
        switch (format) {
            case BANNER_50:
                return type == AdType2.BANNER
                    && (text == null || formatSize(TappxBanner.AdSize.BANNER_320x50).equals(text));
            case BANNER_90:
                return type == AdType2.BANNER
                    && (text == null || formatSize(TappxBanner.AdSize.BANNER_728x90).equals(text));
            case MRECT:
                return type == AdType2.BANNER
                    && formatSize(TappxBanner.AdSize.BANNER_300x250).equals(text);
            case INTERSTITIAL:
                return type == AdType2.INTERSTITIAL;
            case REWARDED:
                return type == AdType2.REWARDED_VIDEO;
            default:
                return false;
        }
    }

    @NonNull
    private String formatSize(TappxBanner.AdSize size) {
        return size.getWidth() + "x" + size.getHeight();
    }

    /**
     * A null result or object list is skipped, and only non-null error-tracking entries are
     * stored.
     */
    private void cacheItems(AdResult result) {
        if (result == null) return;
        List<AdObject> objects = result.getObjects();
        if (objects == null) return;
        for (AdObject object : objects) {
            CachedAd cached = object.getErrorTracking();
            if (cached != null) {
                cache.store(cached);
            }
        }
    }

    /**
     * Delays under 100 ms become 100 ms, so 0 gives 100. Cancelling before posting keeps a single
     * pending runnable.
     */
    private void scheduleAfter(long delay) {
        if (delay < 100L) delay = 100L;
        nextRetryTime = now() + delay;
        cancelScheduled();
        handler.postDelayed(retryRunnable, delay);
    }

    /**
     * A deadline up to 300 ms ahead counts as due; it is cleared before requestAd, so the same
     * deadline does not fire twice.
     */
    private boolean loadIfDue() {
        long deadline = nextRetryTime;
        if (deadline <= 0L) return false;
        if (deadline < now() + 300L) {
            nextRetryTime = -1L;
            requestAd();
            return true;
        }
        return false;
    }

    public void updateState(AdState2 state) {
        applyState(state, true);
    }

    /**
     * Only a change of the active flag does anything; the same state again is ignored.
     */
    private void applyState(AdState2 state, boolean immediate) {
        boolean newState = state.isActive();
        if (newState == active) return;
        if (newState) {
            activate(state, immediate);
        } else {
            deactivate();
        }
    }

    /**
     * The take-and-clear happens under the lock, so one response is handed out once. A missing or
     * empty result gives the callback null and schedules nothing.
     */
    public void fetchPendingAd(AdLoadCallback callback) {
        AdResponse localResponse;
        synchronized (this) {
            localResponse = pendingAd;
            pendingAd = null;
        }
        if (localResponse != null && !localResponse.getResult().isEmpty()) {
            callback.onResult(localResponse.getResult());
            finishAdLoad(localResponse);
        } else {
            callback.onResult(null);
        }
    }

    private void cancelScheduled() {
        handler.removeCallbacks(retryRunnable);
    }

    public AdSlot getConfig() { return config; }

}
