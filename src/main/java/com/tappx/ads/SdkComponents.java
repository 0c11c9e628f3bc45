/*
 * Process-wide registry that creates or hands out the SDK's shared services. The single instance
 * is built lazily with double-checked locking on SdkLock and keeps only the application context.
 * Ad configuration and the VAST request loader sit in LazyValue holders whose factories receive
 * this registry, while tracking, session and event-tracking objects are fetched from
 * SettingsProvider or created fresh on every call.
 */
package com.tappx.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public class SdkComponents {

    /**
     * volatile makes a fully constructed instance visible to threads that skip the lock.
     */
    private volatile static SdkComponents instance;

    private final Context appContext;

    private final LazyValue<AdConfig2> adConfigHolder;
    private final LazyValue<VastRequestLoader> loaderHolder;

    private SdkComponents(@NonNull Context context) {
        appContext = context;

        adConfigHolder = new LazyValue<>(new AdConfigFactory(this));
        loaderHolder = new LazyValue<>(new VastLoaderFactory(this));
    }

    public static TrackingService getTrackingService(SdkComponents components) {
        return components.createTrackingService();
    }

    public static SessionService getSessionService(SdkComponents components) {
        return components.createSessionService();
    }

    public static LazyValue getAdConfigHolder(SdkComponents components) {
        return components.adConfigHolder;
    }

    public static EventTracker getStorage(SdkComponents components) {
        return components.createStorage();
    }

    public static SdkComponents getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (SdkLock.class) {
                if (instance == null) {
                    instance = new SdkComponents(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @NonNull
    public TaskExecutor getAdConfig() {
        // Returns the shared TaskExecutor, not an AdConfig2; the ad configuration itself is
        // reached through getAdConfigHolder.
        return TaskExecutor.getInstance();
    }

    @NonNull
    public VastRequestLoader getAdRequest() {
        return loaderHolder.get();
    }

    private SettingsProvider getCoreComponents() {
        return SettingsProvider.getInstance(appContext);
    }

    /**
     * A new SessionService on every call; callers that need one instance must keep it.
     */
    private SessionService createSessionService() {
        return new SessionService();
    }

    private TrackingService createTrackingService() {
        return getCoreComponents().getTrackingService();
    }

    /**
     * A new EventTracker on every call, built from six settings objects of the application-wide
     * SettingsProvider.
     */
    private EventTracker createStorage() {
        return new EventTracker(
                getCoreComponents().getEventSettings(),
                getCoreComponents().getUserSettings(),
                getCoreComponents().getDeviceSettings(),
                getCoreComponents().getAppSettings(),
                getCoreComponents().getSessionSettings(),
                getCoreComponents().getNetworkSettings());
    }

}
