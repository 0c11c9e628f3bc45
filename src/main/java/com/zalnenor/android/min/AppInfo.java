/*
 * Reports the host app's identity (display name, package name, version code and name, an
 * externally provided name) and a fixed SDK version string to the BaseIdProvider base class. The
 * label and package name are read from the application context on every call. The version code and
 * version name come from a single PackageManager lookup each, deferred through Lazy wrappers until
 * first requested.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppInfo extends BaseIdProvider {
    public final Context appContext;
    public final Provider<String> nameProvider;
    public final Lazy<Integer> versionCodeProvider;
    public final Lazy<String> versionNameProvider;

    public AppInfo(AdvertisingIdProvider advertisingIdProvider, Context context, NameProvider nameProvider) {
        super(advertisingIdProvider);

        // The application context is kept rather than the passed-in context, so every later lookup
        // goes through the application-wide context.
        this.appContext = context.getApplicationContext();
        this.nameProvider = nameProvider;
        // The method references are only wrapped here; the PackageManager call runs when get() is
        // first invoked on the wrapper.
        this.versionCodeProvider = new Lazy<Integer>(this::readVersionCode);
        this.versionNameProvider = new Lazy<String>(this::readVersionName);
    }

    @Override
    public final String getAppName() {
        ApplicationInfo applicationInfo = this.appContext.getApplicationInfo();

        String name;
        // A zero labelRes means the manifest gave no string resource, so the literal label text is
        // used instead of a resource lookup.
        if (applicationInfo.labelRes == 0) {
            name = String.valueOf(applicationInfo.nonLocalizedLabel);
        } else {
            name = this.appContext.getString(applicationInfo.labelRes);
        }

        // An absent or empty label falls back to the package name, so callers always get a
        // non-empty value.
        return name == null || name.length() == 0
                ? this.appContext.getPackageName()
                : name;
    }

    @Override
    public final String getVersionName() {
        return this.versionNameProvider.get();
    }

    @Override
    public final int getVersionCode() {
        return this.versionCodeProvider.get().intValue();
    }

    @Override
    public final String getProvidedName() {
        return this.nameProvider.get();
    }

    @Override
    public final String getPackageName() {
        return this.appContext.getPackageName();
    }

    /**
     * A missing package entry yields 0 instead of propagating the exception.
     */
    public final int readVersionCode() {
        try {
            return this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Both a failed lookup and a null versionName end at the empty-string return below.
     */
    public final String readVersionName() {
        try {
            String name = this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0).versionName;
            if (name != null) {
                return name;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return "";
    }

    @Override
    public final String getSdkVersion() {
        return "1.5.8";
    }
}
