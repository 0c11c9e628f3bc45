/*
 * Resolves a device identifier for ad requests and keeps it in an atomic reference shared by a
 * background loader, the App Set callback and callers. Construction starts an asynchronous load
 * that reads the Google advertising ID; if that yields nothing usable, it requests the App Set ID
 * instead. getAdvertisingId reads the cache, refetching synchronously only off the main thread,
 * and falls back to the base class delegate when nothing is cached. The limit-ad-tracking flag is
 * refreshed by every successful fetch.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AdvertisingIdProvider extends BaseIdProvider
{
    public final Context context;
    public final AtomicReference<String> cachedId;
    public final AtomicBoolean limitTracking;


    public AdvertisingIdProvider(Context context, NetworkTypeProvider networkTypeProvider) {
        super(networkTypeProvider);
        this.context = context.getApplicationContext();
        this.cachedId = new AtomicReference<>(null);
        this.limitTracking = new AtomicBoolean(false);
        this.startIdLoad();
    }

    @Override
    public final String getAdvertisingId() {
        String id;
        // Advertising ID lookups block, so the main thread only reads the cache. Other threads
        // refetch when the cache is empty or holds the UUID built from two zero longs.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            id = this.cachedId.get();
            if (id == null || id.equals(new UUID(0L, 0L).toString())) {
                id = this.fetchAdvertisingId();
                this.cachedId.set(id);
            } else {
                id = this.cachedId.get();
            }
        } else {
            id = this.cachedId.get();
        }
        // When nothing is cached, the answer comes from delegate.getAdvertisingId().
        return id == null ? delegate.getAdvertisingId() : id;
    }

    public final void startIdLoad() {
        AsyncTask task = new AsyncTask() {
            @Override
            public final Object doInBackground(Object[]  voids) {
                
                String str = fetchAdvertisingId();
                if (str != null && !str.equals(new UUID(0L, 0L).toString())) {
                    cachedId.set(fetchAdvertisingId());
                } else {
                    // No usable advertising ID was found, so the App Set ID is requested; it
                    // reaches cachedId later through cacheAppSetId.
                    requestAppSetId();
                }
                return null;
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public final String fetchAdvertisingId() {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            this.limitTracking.set(adInfo.isLimitAdTrackingEnabled());
            return adInfo.getId();
        } catch (Throwable ignored) {
            return null;
        }
    }

    public final void requestAppSetId() {
        try {
            AppSetIdClient client = AppSet.getClient(context.getApplicationContext());
            client.getAppSetIdInfo()
                    .addOnSuccessListener(result -> cacheAppSetId(result));
        } catch (Throwable ignored) {
        }
    }

    private void cacheAppSetId(AppSetIdInfo client) {
        cachedId.set(client.getId());
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() {
        return limitTracking.get();
    }
}
