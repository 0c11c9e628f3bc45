/*
 * Keeps the current id, tracking id and timestamp in memory as atomics, and writes only the
 * previous id to SharedPreferences. accept stores an IdState, and get rebuilds one from the
 * atomics plus the stored previous id.
 */
package com.zalnenor.android.min;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class IdStorage implements ValueConsumer<IdState>, ValueSupplier<IdState> {

    public final AtomicReference<String> trackingId;
    public final AtomicLong timestamp;
    public final AtomicReference<String> currentId;
    public SharedPreferences prefs;

    /**
     * Starts from a default IdState rather than from the preferences, so only previousId carries
     * over to a new instance.
     */
    public IdStorage(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
        IdState ids = new IdState();
        this.currentId = new AtomicReference<>(ids.getCurrentId());
        this.trackingId = new AtomicReference<>(ids.getTrackingId());
        this.timestamp = new AtomicLong(ids.getTimestamp());
    }

    @Override
    public final void accept(IdState ids) {
        // apply writes asynchronously; the other three values are only set in memory.
        this.prefs.edit().putString("previousId", ids.previousId).apply();
        this.currentId.set(ids.currentId);
        this.trackingId.set(ids.trackingId);
        this.timestamp.set(ids.timestamp);
    }

    @Override
    public final IdState get() {
        IdState defaults = new IdState();
        String current = this.currentId.get();
        String previous = this.prefs.getString("previousId", defaults.previousId);
        long time = this.timestamp.get();
        String tracking = this.trackingId.get();
        return new IdState(time, current, previous, tracking);
    }

    /**
     * Removes every preference key, previousId included; the in-memory values stay unchanged.
     */
    public final void clear() {
        this.prefs.edit().clear().apply();
    }
}
