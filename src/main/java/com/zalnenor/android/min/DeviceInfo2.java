/*
 * Supplies device facts for the BaseIdProvider contract from Android system APIs: build
 * properties, screen size in dp, orientation, locale, device identifier, user agent strings and
 * last known location. The Android ID, http.agent property, WebView user agent and phone/tablet
 * format are wrapped in LazyValue suppliers created in the constructor, and the overriding getters
 * read through them. Location goes through a TimedCache instead of being queried on every call.
 * Only the application context is stored, and every system lookup uses it.
 */
package com.zalnenor.android.min;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.zalnenor.android.R;

import java.util.Arrays;
import java.util.Locale;

public final class DeviceInfo2 extends BaseIdProvider {
    public final LazyValue<String> deviceIdSupplier;
    public final LazyValue<String> networkSupplier;
    public final LazyValue<String> userAgentSupplier;
    public final LazyValue<DeviceFormat> formatSupplier;

    public final Context appContext;


    public final Mapper<Locale, String> localeProvider;
    public final TimedCache<Location> locationCache;

    public DeviceInfo2(FallbackInfoProvider fallbackInfoProvider, Context context, Mapper<Locale, String> localeProvider) {
        super(fallbackInfoProvider);

        // Keeping the application context means the context passed in, possibly an Activity, is
        // not retained by this object.
        this.appContext = context.getApplicationContext();
        this.localeProvider = localeProvider;
        this.formatSupplier = new LazyValue<>(() -> this.getDeviceFormatType());
        this.deviceIdSupplier = new LazyValue<>(() -> this.getAndroidId());
        this.userAgentSupplier = new LazyValue<>(() -> this.getDefaultUserAgent());
        this.networkSupplier = new LazyValue<>(() -> this.getHttpAgent());
        // The cache is given getBestLocation and 5 * 1000 = 5000; getLastLocation reads only
        // through this cache.
        this.locationCache = new TimedCache<>(() -> this.getBestLocation(), 5 * 1000);
    }

    public final String getDefaultUserAgent() {
        return WebSettings.getDefaultUserAgent(appContext);
    }

    /**
     * Takes the provider name from a {provider, permission} row built in getBestLocation; an empty
     * array throws.
     */
    public static String getFirstItem(String[] item) {
        return item[0];
    }

    /**
     * @return the os version
     */
    @Override
    public String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return the device model
     */
    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getDevice() {
        return Build.DEVICE;
    }

    /**
     * @return the user agent
     */
    @Override
    public String getAppVersion() {
        // Returns the WebView default user agent via userAgentSupplier, not an application version
        // number.
        return userAgentSupplier.get();
    }

    @Override
    public String getNetworkInfo() {
        return networkSupplier.get();
    }

    /**
     * Fresh means the fix time is at most 5 * 60 * 1000 = 300000 ms before now, and null is never
     * fresh. For example, a fix 299 s old passes and one 301 s old fails.
     */
    public static boolean isLocationFresh(Location location) {
        return location != null && System.currentTimeMillis() - location.getTime() <= 5 * 60 * 1000;
    }


    @Override
    public Location getLastLocation() {
        return locationCache.get();
    }

    public final String getAndroidId() {
        return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public final Location getBestLocation() {
        // Each row pairs a provider with the permission it needs; GPS is listed first so it wins
        // when both providers qualify.
        final String[][] providers = new String[][]{
                new String[]{LocationManager.GPS_PROVIDER, Manifest.permission.ACCESS_FINE_LOCATION},
                new String[]{LocationManager.NETWORK_PROVIDER, Manifest.permission.ACCESS_COARSE_LOCATION},
        };
        final LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);

        // Rows lacking a granted permission, disabled providers, and null or stale fixes are
        // dropped. The reduce with a null seed keeps the first survivor, so a fresh GPS fix beats
        // a fresh network fix and null comes back when neither qualifies.
        return ObjectStream.of(Arrays.asList(providers))
                .filter(this::hasPermission)
                .map(DeviceInfo2::getFirstItem)
                .filter(locationManager::isProviderEnabled)
                .map(locationManager::getLastKnownLocation)
                .filter(DeviceInfo2::isLocationFresh)
                .reduce((l, l2) -> l != null ? l : l2, null);
    }


    private boolean hasPermission(String[] permission) {
        // Checking the grant first means getLastKnownLocation is never called for a provider whose
        // permission is denied, since that call throws SecurityException.
        return ContextCompat.checkSelfPermission(appContext, permission[1]) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return the system property http.agent, or an empty string if it may not be read
     */
    public final String getHttpAgent() {
        try {
            // May also return null when the property is not set.
            return System.getProperty("http.agent");
        } catch (SecurityException s) {
            return "";
        }
    }

    @Override
    public DeviceOrientation getOrientation() {
        Configuration cfg = appContext.getResources().getConfiguration();
        // Any other orientation value, such as ORIENTATION_UNDEFINED, falls through to unknown.
        switch (cfg.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return DeviceOrientation.DeviceOrientationPortrait;
            case Configuration.ORIENTATION_LANDSCAPE:
                return DeviceOrientation.DeviceOrientationLandscape;
        }

        return DeviceOrientation.DeviceOrientationUnknown;
    }

    public final DeviceFormat getDeviceFormatType() {
        // The choice comes from a boolean resource, so it follows whichever resource configuration
        // matches the device rather than logic here.
        return appContext.getResources().getBoolean(R.bool.feedad_tablet) ? DeviceFormat.DeviceFormatTablet : DeviceFormat.DeviceFormatPhone;
    }

    @Override
    public String getLocaleTag() {
        // The injected mapper decides how the default Locale is turned into a tag string.
        return localeProvider.apply(Locale.getDefault());
    }

    /**
     * @return device type
     */
    @Override
    public DeviceFormat getDeviceFormat() {
        return formatSupplier.get();
    }

    @Override
    public int getScreenWidthDp() {
        final DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
        // Float division by density, then rounded down; for example 1080 px at density 2.625 is
        // 411.43, reported as 411.
        final int widthInDp = (int) Math.floor(displayMetrics.widthPixels / displayMetrics.density);
        return widthInDp;
    }

    @Override
    public int getScreenHeightDp() {
        final DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
        // Same conversion for height; for example 2340 px at density 3.0 gives 780.
        final int heightInDp = (int) Math.floor(displayMetrics.heightPixels / displayMetrics.density);
        return heightInDp;
    }

    @Override
    public String getDeviceIdentifier() {
        // The ANDROID_ID secure setting, read through deviceIdSupplier.
        return deviceIdSupplier.get();
    }
}
