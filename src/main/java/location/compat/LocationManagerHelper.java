/*
 * Gathers static pass-through calls on a LocationManager: each method makes one platform call with
 * its arguments and returns that call's result, if it has one. The @DoNotInline marks keep each
 * call in its own method rather than letting it be folded into callers, and the permission
 * annotations state what the caller must hold.
 */
package location.compat;

import android.location.GnssMeasurementsEvent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import java.util.concurrent.Executor;

public abstract class LocationManagerHelper {

    @DoNotInline
    public static boolean isProviderEnabled(LocationManager locationManager, @NonNull String str) {
        return locationManager.isProviderEnabled(str);
    }

    @DoNotInline
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public static void requestLocationUpdates(LocationManager locationManager, @NonNull String str, @NonNull LocationRequest locationRequest, @NonNull Executor executor, @NonNull LocationListener locationListener) {
        locationManager.requestLocationUpdates(str, locationRequest, executor, locationListener);
    }

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    public static boolean registerGnssCallback(@NonNull LocationManager locationManager, @NonNull Executor executor, @NonNull GnssMeasurementsEvent.Callback callback) {
        // Returns the platform's boolean telling whether the measurement callback was registered.
        return locationManager.registerGnssMeasurementsCallback(executor, callback);
    }
}
