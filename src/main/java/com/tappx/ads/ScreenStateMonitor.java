/*
 * Tracks whether the device screen is on and tells registered listeners when that changes.
 * Listeners are held weakly and dropped once garbage-collected; the broadcast receiver is
 * registered with the first listener and unregistered when a removal leaves the list empty.
 * Changes come from SCREEN_OFF and USER_PRESENT broadcasts, and listeners are called only when the
 * state actually flips, under the same lock that guards the list.
 */
package com.tappx.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScreenStateMonitor {
    public interface ScreenStateListener {
        void onDeviceScreenStateChanged(boolean screenOn);
    }

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only unlocking, not SCREEN_ON, counts as on, so after a SCREEN_OFF a lit but locked
            // screen still reads as off.
            if (Intent.ACTION_USER_PRESENT.equals(action)) {
                setScreenOn(true);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                setScreenOn(false);
            }
        }
    };

    private final List<WeakReference<ScreenStateListener>> listeners;
    private final Context appContext;
    /**
     * -1 until the first broadcast arrives; isScreenOn treats that unknown state as on.
     */
    private int screenState = -1;
    private boolean registered = false;

    public ScreenStateMonitor(@NonNull Context context) {
        this.listeners = new ArrayList<>();
        this.appContext = context.getApplicationContext();
    }

    public void addListener(@NonNull ScreenStateListener listener) {
        synchronized (this) {
            listeners.add(new WeakReference<>(listener));
            register();
        }
    }

    public void removeListener(@NonNull ScreenStateListener listener) {
        synchronized (this) {
            Iterator<WeakReference<ScreenStateListener>> it = listeners.iterator();
            while (it.hasNext()) {
                ScreenStateListener current = it.next().get();
                // Also prunes references whose listener has been collected.
                if ((current == null) || current.equals(listener)) {
                    it.remove();
                }
            }
            // The receiver is released as soon as a removal leaves no listener.
            if (listeners.isEmpty()) {
                unregister();
            }
        }
    }

    public boolean isScreenOn() {
        return screenState != 0;
    }

    /**
     * The registered flag makes repeated addListener calls register the receiver only once.
     */
    private void register() {
        if (registered) {
            return;
        }

        registered = true;

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        appContext.registerReceiver(screenReceiver, filter);
    }

    private void unregister() {
        if (!registered) {
            return;
        }

        registered = false;

        appContext.unregisterReceiver(screenReceiver);
    }

    private void notifyListeners() {
        synchronized (this) {
            Iterator<WeakReference<ScreenStateListener>> it = listeners.iterator();
            while (it.hasNext()) {
                ScreenStateListener current = it.next().get();
                if (current == null) {
                    it.remove();
                } else {
                    current.onDeviceScreenStateChanged(isScreenOn());
                }
            }
        }
    }

    private void setScreenOn(boolean newState) {
        // A repeat of the current state, such as two USER_PRESENT broadcasts in a row, is ignored,
        // so listeners get one call per change.
        if ((newState ? 1 : 0) == screenState) {
            return;
        }

        screenState = newState ? 1 : 0;
        notifyListeners();
    }
}
