/*
 * Wraps a GnssMeasurementsEvent.Callback so that measurement and status events both run on a
 * chosen executor. Setting the volatile executor field to null makes new events be dropped, and
 * each queued task checks the executor again before calling the delegate.
 */
package location.compat;

import android.location.GnssMeasurementsEvent;

import java.util.concurrent.Executor;

public final class ExecutorGnssCallback extends GnssMeasurementsEvent.Callback {
    public final GnssMeasurementsEvent.Callback delegate;
    public volatile Executor executor;

    public ExecutorGnssCallback(GnssMeasurementsEvent.Callback callback, Executor executor) {
        this.delegate = callback;
        this.executor = executor;
    }

    @Override
    public final void onGnssMeasurementsReceived(GnssMeasurementsEvent gnssMeasurementsEvent) {
        final Executor executor = this.executor;
        if (executor == null) {
            return;
        }
        executor.execute(() -> {
            // Compares with the executor read before queuing, so a task left over from a replaced
            // executor does nothing.
            if (this.executor == executor) delegate.onGnssMeasurementsReceived(gnssMeasurementsEvent);
        });
    }

    @Override
    public final void onStatusChanged(int n) {
        final Executor executor = this.executor;
        if (executor == null) {
            return;
        }
        executor.execute(() -> {
            if (this.executor == executor) delegate.onStatusChanged(n);
        });
    }
}
