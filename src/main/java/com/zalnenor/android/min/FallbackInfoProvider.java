/*
 * Supplies device information when no real provider is available. It returns language "en", zero
 * codes, levels, modes and flags, null labels, source, region and location, unknown format and
 * orientation, and test mode off. Values that identify the app, device, OS, SDK or install have no
 * acceptable default, so their getters throw a RuntimeException instead of returning a
 * placeholder. Any use of the fallback for those values therefore fails immediately.
 */
package com.zalnenor.android.min;

import android.location.Location;

import java.util.UUID;

/**
 * Default device info: neutral values where a default is acceptable, and a failure for every
 * value that has to be supplied by the real provider.
 */
public final class FallbackInfoProvider implements DeviceInfoProvider {
    @Override
    public String getLanguageCode() {
        return "en";
    }

    @Override
    public int getDefaultCode() {
        return 0;
    }

    @Override
    public int getDefaultLevel() {
        return 0;
    }

    @Override
    public String getDefaultLabel() {
        return null;
    }

    @Override
    public int getDefaultMode() {
        return 0;
    }

    @Override
    public DeviceFormat getDeviceFormat() {
        return DeviceFormat.DeviceFormatUnknown;
    }

    @Override
    public DeviceOrientation getDeviceOrientation() {
        return DeviceOrientation.DeviceOrientationUnknown;
    }

    @Override
    public String getUserAgent2() {
        // The message names getUserAgent(), and getWebViewUserAgent throws the same message, so
        // the text alone does not tell which of the two was called.
        throw new RuntimeException("getUserAgent() must not use default fallback");
    }

    @Override
    public String getPackageName2() {
        throw new RuntimeException("getPackageName() must not use default fallback");
    }

    @Override
    public String getOSVersion2() {
        throw new RuntimeException("getOSVersion() must not use default fallback");
    }

    @Override
    public String getAppName2() {
        throw new RuntimeException("getAppName() must not use default fallback");
    }

    @Override
    public String getAppVersionName2() {
        throw new RuntimeException("getAppVersionName() must not use default fallback");
    }

    @Override
    public String getInstallUUID2() {
        throw new RuntimeException("getInstallUUID() must not use default fallback");
    }

    @Override
    public String getNilUuid() {
        // A new UUID object is created on each call, but its string is identical every time
        // because both halves are zero.
        return new UUID(0, 0).toString();
    }

    @Override
    public String getSdkVersion2() {
        throw new RuntimeException("getSdkVersion() must not use default fallback");
    }

    @Override
    public String getDefaultSource() {
        return null;
    }

    @Override
    public int getDefaultFlags() {
        return 0;
    }

    @Override
    public String getDefaultRegion() {
        return null;
    }

    @Override
    public Location getLastLocation() {
        return null;
    }

    @Override
    public String getWebViewUserAgent() {
        throw new RuntimeException("getUserAgent() must not use default fallback");
    }


    @Override
    public boolean isTestMode() {
        return false;
    }
}
