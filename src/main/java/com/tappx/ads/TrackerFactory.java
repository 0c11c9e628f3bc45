/*
 * Builds a Dispatcher from a fixed set of adapter factories for banner, native, interstitial and
 * rewarded ads, all drawing their settings from SettingsProvider. A lazily created singleton is
 * available, though the public constructor also allows separate instances.
 */
package com.tappx.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TrackerFactory {

    private volatile static TrackerFactory instance;

    private final SettingsProvider prefsSource;

    public TrackerFactory(@NonNull Context context) {
        this.prefsSource = SettingsProvider.getInstance(context);
    }

    public static TrackerFactory getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (TrackerFactory.class) {
                if (instance == null) {
                    instance = new TrackerFactory(context);
                }
            }
        }

        return instance;
    }

    @NonNull
    public Dispatcher createDispatcher() {
        return new DefaultDispatcher(buildTrackers());
    }

    private AdCache getHelper() {
        return prefsSource.getAdCache();
    }

    @NonNull
    private List<BaseAdapter.AdapterFactory> buildTrackers() {
        // A new list on each call, filled in this fixed order; every factory receives the
        // provider's AdCache.
        List<BaseAdapter.AdapterFactory> result = new ArrayList<>();
        result.add(new BannerAdapter.Factory(getHelper()));
        result.add(new NativeAdapter.Factory(getHelper(), getConfig()));
        result.add(new InterstitialAdapter.Factory(getHelper(), prefsSource.getInterstitialSettings()));
        result.add(new RewardedAdapter.Factory(getHelper()));

        return result;
    }

    private ErrorTypes getConfig() {
        return prefsSource.getErrorTypes();
    }
}
