/*
 * Turns per-activity pause and resume callbacks from the Application into app-level signals for
 * registered listeners. After init registers the callbacks, each activity pause notifies listeners
 * and schedules onAppWillPause and onAppPaused on a Handler. An activity resume notifies listeners
 * and cancels both, so moving between activities of the same app never reaches the app-level
 * calls. The listener list, the handler and its runnables are shared static state guarded by the
 * class lock.
 */
package com.taltator.addapptr.module;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class LifecycleHelper {

    /**
     * The interface describing a LifecycleHelper listener.
     */
    public interface Listener {
        void onActivityPause();
        void onActivityResume();
        void onAppWillPause();
        void onAppPaused();
    }

    /**
     * Delays are in milliseconds after an activity pause: will-pause fires first at 500, paused at
     * 1000, and a resume inside either window cancels whatever is still pending.
     */
    private static final int APP_WILL_PAUSE_DELAY = 500;
    private static final int APP_PAUSED_DELAY = 1000;
    private static final List<Listener> listeners = new ArrayList<>();
    private static boolean initialized = false;
    private static Handler handler;
    private static Runnable appWillPauseRunnable;
    private static Runnable appPausedRunnable;

    // Add a listener
    public static synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    // Remove a listener
    public static synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Only the first call has any effect. The Handler is bound to the calling thread's Looper, so
     * this must run on a thread that has one, and the delayed dispatches run on that thread.
     */
    public static void init(Application application) {
        if (!initialized) {
            handler = new Handler();
            appPausedRunnable = new Runnable() {
                @Override
                public void run() {
                    dispatchAppPaused();
                }
            };
            appWillPauseRunnable = new Runnable() {
                @Override
                public void run() {
                    dispatchAppWillPause();
                }
            };

            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Listeners run while the lock is held and the list is being iterated, so a
                    // callback must not add or remove listeners.
                    synchronized (LifecycleHelper.class) {
                        for (Listener listener : listeners) {
                            listener.onActivityResume();
                        }
                        handler.removeCallbacks(appPausedRunnable);
                        handler.removeCallbacks(appWillPauseRunnable);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    synchronized (LifecycleHelper.class) {
                        for (Listener listener : listeners) {
                            listener.onActivityPause();
                        }
                        handler.postDelayed(appPausedRunnable, APP_PAUSED_DELAY);
                        handler.postDelayed(appWillPauseRunnable, APP_WILL_PAUSE_DELAY);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
            initialized = true;
        }
    }

    private static void dispatchAppPaused() {
        synchronized (LifecycleHelper.class) {
            for (Listener listener : listeners) {
                listener.onAppPaused();
            }
        }
    }

    private static void dispatchAppWillPause() {
        synchronized (LifecycleHelper.class) {
            for (Listener listener : listeners) {
                listener.onAppWillPause();
            }
        }
    }

    /**
     * Notify that the app gets paused.
     */
    public static void notifyAppPaused() {
        // Dispatches at once and leaves the handler alone, so a delayed dispatch already scheduled
        // by an activity pause still fires later.
        dispatchAppPaused();
    }

    /**
     * Notify that the app is about to get paused.
     * After an activity pause this is dispatched 500ms before the actual appPaused call.
     */
    public static void notifyAppWillPause() {
        dispatchAppWillPause();
    }
}
