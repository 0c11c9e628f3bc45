/*
 * Reports the device's connection class as an integer code and caches the lookup for 1000 ms.
 * getConnectivity reloads through the cache's supplier when the value is older than that or was
 * never loaded. getNetworkType2 returns 0 without ACCESS_NETWORK_STATE or an active connection,
 * and 1 for any non-mobile network. For mobile networks it returns 2, 4 or 8 from the
 * TelephonyManager network type, or 0 without READ_PHONE_STATE or for an unlisted type.
 */
package com.zalnenor.android.min;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public final class NetworkTypeProvider extends BaseIdProvider {

    public final Context context;
    public final ExpiringValue<Integer> cachedType;

    public NetworkTypeProvider(Context context, DeviceInfo2 deviceInfo) {
        super(deviceInfo);

        // Keeps the application context rather than the context passed in.
        this.context = context.getApplicationContext();
        this.cachedType = new ExpiringValue<>(this::getNetworkType2, 1000);
    }

    @Override
    public final int getConnectivity() {
        ExpiringValue<Integer> cache = this.cachedType;
        Object value;
        // Locking the cache lets concurrent callers reload at most once per expiry, and no caller
        // sees the value and the timestamp out of step.
        synchronized (cache) {
            long now = System.currentTimeMillis();
            // A lastUpdateMillis of 0 means never loaded. For example, with a value loaded at
            // 5000, a call at 6000 reuses it because 1000 + 5000 is not less than 6000, while a
            // call at 6001 reloads.
            long lastUpdate = cache.lastUpdateMillis;
            // reload when the cached value has expired or was never loaded
            if (cache.maxAgeMillis + lastUpdate < now || lastUpdate == 0L) {
                cache.value = cache.supplier.get();
                cache.lastUpdateMillis = now;
            }
            value = cache.value;
        }
        return (Integer) value;
    }

    public final int getNetworkType2() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return 0;
        }

        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return 0;
            }

            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getNetworkType()) {
                // 2G
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    return 2;
                // 3G
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    return 4;
                // LTE
                case 13:
                    return 8;
                default:
                    return 0;
            }
        }

        // any connected non-mobile network
        return 1;
    }
}
