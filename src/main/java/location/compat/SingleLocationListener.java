/*
 * Turns a LocationListener registration into a one-shot result: the first location, or null when
 * the provider is disabled, is handed to the consumer on callbackExecutor. After that, updates are
 * removed, and any Runnable stored in timeoutCallback is removed from the main-thread handler and
 * cleared.
 */
package location.compat;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SingleLocationListener implements LocationListener {
    public final Executor callbackExecutor;
    public Consumer consumer;
    public boolean done;
    public final Handler mainHandler;
    public final LocationManager locationManager;
    public Runnable timeoutCallback;

    public SingleLocationListener(LocationManager locationManager, Executor executor, Consumer consumer) {
        this.locationManager = locationManager;
        this.callbackExecutor = executor;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.consumer = consumer;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The flag is tested and set under the lock, so only the first of several concurrent calls
        // delivers a result and later ones return at once.
        synchronized (SingleLocationListener.this) {
            if (done) {
                return;
            }
            done = true;
        }
        // The consumer is copied to a local before the field is cleared, so the queued lambda
        // still has it.
        Consumer consumer = this.consumer;
        callbackExecutor.execute(() -> consumer.accept(location));
        this.consumer = null;
        locationManager.removeUpdates(this);
        Runnable pendingCallback = timeoutCallback;
        if (pendingCallback != null) {
            mainHandler.removeCallbacks(pendingCallback);
            timeoutCallback = null;
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
        // A disabled provider ends the request with a null location through the same one-shot
        // path.
        this.onLocationChanged((Location) null);
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
