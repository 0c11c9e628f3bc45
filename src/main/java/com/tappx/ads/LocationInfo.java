/*
 * Builds a snapshot of the device's timezone offset and, when location use is enabled and
 * permitted, its most recent last-known position. LocationProvider is a lazily created singleton.
 * getLocationInfo reads the offset and calls buildLocationData, which asks the network and GPS
 * providers for cached fixes and keeps the newer one. No new fix is requested, so the position may
 * be old, and its age is reported alongside it.
 */
package com.tappx.ads;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class LocationInfo {
    public final LocationData location;
    public final String timezoneOffset;

    public static class LocationData {
        /**
         * Accuracy in meters, truncated to a whole number.
         */
        public final long accuracy;
        /**
         * Milliseconds between the fix time and the moment the data was built.
         */
        public final long age;
        public final double latitude;
        public final double longitude;

        public LocationData(double latitude, double longitude, long accuracy, long age) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
            this.age = age;
        }
    }

    public static class LocationProvider {
        private static volatile LocationProvider instance;
        private final Context context;
        private final LocationSource permissions;

        public LocationProvider(Context context, LocationSource locationSource) {
            this.context = context;
            this.permissions = locationSource;
        }

        /**
         * Uses double-checked locking on a volatile field. The first caller's context and
         * settings-derived location source are kept, and later contexts are ignored.
         */
        public static final LocationProvider getInstance(Context context) {
            if (instance == null) {
                synchronized (LocationProvider.class) {
                    if (instance == null) {
                        instance = new LocationProvider(context, SettingsProvider.getInstance(context).getLocationSource());
                    }
                }
            }
            return instance;
        }

        /**
         * An unknown provider (IllegalArgumentException) or a missing permission
         * (SecurityException) yields null instead of an exception.
         */
        private Location getLastKnownLocation(String provider) {
            LocationManager locationManager = (LocationManager) this.context.getSystemService("location");
            try {
                return locationManager.getLastKnownLocation(provider);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            } catch (SecurityException e2) {
                e2.printStackTrace();
                return null;
            }
        }

        /**
         * Returns whichever fix is non-null, or the one with the later timestamp; ties go to
         * otherLocation. Example: times 2000 and 1000 return the first, while 1000 and 1000 return
         * the second.
         */
        private Location newerOf(Location location, Location otherLocation) {
            if (location == null) {
                return otherLocation;
            }
            if (otherLocation != null && location.getTime() <= otherLocation.getTime()) {
                return otherLocation;
            }
            return location;
        }

        private Location getBestLocation() {
            // With equal times the GPS fix wins, because it is passed second.
            return newerOf(getNetworkLocation(), getGpsLocation());
        }

        private Location getGpsLocation() {
            Location lastKnownLocation;
            // GPS needs the fine permission, whereas getNetworkLocation accepts either fine or
            // coarse.
            if (!PermissionUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") || (lastKnownLocation = getLastKnownLocation("gps")) == null) {
                return null;
            }
            return lastKnownLocation;
        }

        private Location getNetworkLocation() {
            Location lastKnownLocation;
            if ((!PermissionUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") && !PermissionUtils.hasPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION")) || (lastKnownLocation = getLastKnownLocation("network")) == null) {
                return null;
            }
            return lastKnownLocation;
        }

        private String getTimezoneOffset() {
            // The pattern Z is rendered in the formatter's default time zone, giving the device's
            // current offset such as +0100 or -0500. Locale.US keeps the digits ASCII.
            return new SimpleDateFormat("Z", Locale.US).format(Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime());
        }

        private LocationData buildLocationData() {
            if (!this.permissions.isEnabled()) {
                return null;
            }
            Location bestLocation = getBestLocation();
            if (bestLocation == null) {
                return null;
            }
            // Example: a fix 30000 ms old with accuracy 12.7 gives age 30000 and accuracy 12.
            return new LocationData(bestLocation.getLatitude(), bestLocation.getLongitude(), (long) bestLocation.getAccuracy(), System.currentTimeMillis() - bestLocation.getTime());
        }

        public LocationInfo getLocationInfo() {
            return new LocationInfo(getTimezoneOffset(), buildLocationData());
        }
    }

    public LocationInfo(String timezoneOffset, LocationData locationData) {
        this.timezoneOffset = timezoneOffset;
        this.location = locationData;
    }
}
