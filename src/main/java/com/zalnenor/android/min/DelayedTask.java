/*
 * Each instance makes a new Timer, so every task gets a thread of its own.
 */
package com.zalnenor.android.min;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task once after a delay on its own timer thread.
 */
public final class DelayedTask {
    /**
     * Calling cancel on this public timer stops the task if it has not fired yet.
     */
    public final Timer timer;

    public DelayedTask(long delayMillis, Runnable task) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, delayMillis);
    }
}
