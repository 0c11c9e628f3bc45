/*
 * Robolectric tests that drive the location compat helpers by hand and record in string lists
 * which callbacks reach the wrapped listener. The executor test idles the main looper to run
 * posted work. The GNSS test keeps runnables in a list so it can run them around an executor swap.
 * The single-fix test posts its own timeout and idles past it.
 */
package location.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.core.location.GnssStatusCompat;
import androidx.core.location.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import executors.DirectExecutor;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationCompatTest {

    @Test
    public void handlerExecutorRunsInlineOnlyInModeZeroAndRejectsAQuitLooper() {
        Handler main = new Handler(Looper.getMainLooper());
        List<String> ran = new ArrayList<>();
        // Mode 0 must run the task inside execute, so only "inline" is recorded before the main
        // looper is idled.
        new HandlerExecutor(0, main).execute(() -> ran.add("inline"));
        new HandlerExecutor(1, main).execute(() -> ran.add("posted"));
        assertEquals(List.of("inline"), ran);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("inline", "posted"), ran);

        HandlerThread thread = new HandlerThread("quit");
        thread.start();
        Looper looper = thread.getLooper();
        // The looper is taken before quit, so the handler's looper refuses messages and execute
        // must throw RejectedExecutionException.
        thread.quit();
        HandlerExecutor dead = new HandlerExecutor(1, new Handler(looper));
        assertThrows(RejectedExecutionException.class, () -> dead.execute(() -> { }));
        assertThrows(NullPointerException.class, () -> new HandlerExecutor(0, null));
    }

    @Test
    public void gnssDeliveriesStopOnceTheExecutorChanges() {
        List<String> calls = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        // This executor only collects runnables, so the test decides whether each delivery runs
        // before or after the executor field changes.
        Executor queue = queued::add;
        ExecutorGnssCallback callback = new ExecutorGnssCallback(new GnssMeasurementsEvent.Callback() {
            @Override
            public void onStatusChanged(int status) {
                calls.add("status" + status);
            }
        }, queue);
        callback.onStatusChanged(1);
        callback.onStatusChanged(2);
        queued.get(0).run();
        // Once the executor is cleared, the second queued delivery must be dropped, and status 3
        // must not be queued at all.
        callback.executor = null;
        queued.get(1).run();
        callback.onStatusChanged(3);
        assertEquals(List.of("status1"), calls);
        assertEquals(2, queued.size());

        d_2 compat = new d_2(new GnssStatusCompat.Callback() {
            @Override
            public void onStarted() {
                calls.add("started");
            }

            @Override
            public void onStopped() {
                calls.add("stopped");
            }
        }, queue);
        // Notifiers made with the executor still in compat.c reach the callback, 0 as onStarted
        // and 1 as onStopped; once compat.c changes, the third is dropped.
        new GnssStatusNotifier(compat, queue, 0).run();
        new GnssStatusNotifier(compat, queue, 1).run();
        compat.c = DirectExecutor.INSTANCE;
        new GnssStatusNotifier(compat, queue, 0).run();
        assertEquals(List.of("status1", "started", "stopped"), calls);
    }

    @Test
    public void singleLocationListenerDeliversOnceAndCancelsTheTimeout() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        List<Location> results = new ArrayList<>();
        androidx.core.util.Consumer<Location> consumer = results::add;
        SingleLocationListener listener = new SingleLocationListener(manager, DirectExecutor.INSTANCE, consumer);
        boolean[] timedOut = {false};
        listener.timeoutCallback = () -> timedOut[0] = true;
        // The test installs and posts the timeout itself, so a delivered fix must remove exactly
        // this runnable from mainHandler.
        listener.mainHandler.postDelayed(listener.timeoutCallback, 1000);

        Location fix = new Location("gps");
        listener.onLocationChanged(fix);
        listener.onProviderDisabled("gps");
        listener.onLocationChanged(new Location("network"));
        // Two seconds passes the 1000 ms delay, so timedOut stays false only if delivery removed
        // the posted callback.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        assertEquals(List.of(fix), results);
        assertEquals(false, timedOut[0]);
        assertNull(listener.consumer);
        assertNull(listener.timeoutCallback);
    }
}
