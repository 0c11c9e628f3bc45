package com.tappx.ads;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Starts the background task execution
 */
public class BackgroundTaskRunner {

    private final Context context;

    /**
     * @param context Application/activity context
     */
    public BackgroundTaskRunner(Context context) {
        // Holds the application context, so the task keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Runs the background task on the thread pool executor
     */
    public void run() {
        // Uses the shared thread pool, so tasks may run in parallel instead of queuing on the
        // serial executor.
        new BackgroundTask(context)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
