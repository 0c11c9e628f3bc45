/*
 * Main-thread timer. schedule stores a deadline on the elapsed-realtime clock and then runs the
 * tick task at once, and isExpired compares the clock against that deadline. The listener and last
 * reported value are private, but static accessors let other classes read them and set the value.
 */
package com.tappx.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class DelayTimer {
    private long startedAt;
    private IntListener listener;
    /**
     * The handler is bound to the main looper, so anything posted to it runs on the UI thread
     * whichever thread created the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts at -1 until setLastValue stores something.
     */
    private int lastValue = -1;
    private final Runnable tickTask = new DelayTimerTask(this);

    public interface IntListener {
        void onValue(int i);
    }

    public DelayTimer() {
    }

    public static Runnable getTickTask(DelayTimer timer) {
        return timer.tickTask;
    }

    public static Handler getHandler(DelayTimer timer) {
        return timer.handler;
    }

    public static int getLastValue(DelayTimer timer) {
        return timer.lastValue;
    }

    public static IntListener getListener(DelayTimer timer) {
        return timer.listener;
    }

    public void setListener(IntListener listener) {
        this.listener = listener;
    }

    public static long getStartedAt(DelayTimer timer) {
        return timer.startedAt;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setLastValue(DelayTimer timer, int value) {
        timer.lastValue = value;
        return value;
    }

    /**
     * A delay above MAX_TIMER_MS is capped, so 90000 becomes 60000. The deadline is then now plus
     * millis, and the tick task runs synchronously on the caller's thread.
     */
    public void schedule(long millis) {
        if (millis > AdConfig3.Timeouts.MAX_TIMER_MS) {
            millis = AdConfig3.Timeouts.MAX_TIMER_MS;
        }
        this.startedAt = now() + millis;
        this.tickTask.run();
    }

    /**
     * elapsedRealtime keeps counting through deep sleep and does not move when the wall clock is
     * changed.
     */
    public long now() {
        return SystemClock.elapsedRealtime();
    }

    public boolean isExpired() {
        // Zero means schedule was never called, which counts as expired. Otherwise the timer is
        // expired only strictly after the deadline.
        return this.startedAt == 0 || now() > this.startedAt;
    }
}
