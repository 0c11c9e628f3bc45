/*
 * Fans ad lifecycle callbacks out to the registered listeners on the UI thread, with a small state
 * machine that filters them. A load is forwarded only from Uninitialized, and an open only while
 * Loaded. An error or a placement completion moves the state to Completed, and later events are
 * dropped until reset returns it to Uninitialized. Each accepted callback is handed to
 * UiThread.run while the state changes at once on the calling thread, so later calls see the new
 * state before any listener runs.
 */
package com.zalnenor.android.min;

import com.zalnenor.android.FeedAdError;
import com.zalnenor.android.FeedAdListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AdEventDispatcher implements FeedAdListener {

    public enum State {
        Uninitialized,
        Loaded,
        Completed
    }

    /**
     * Copy-on-write, so forEachListener iterates a snapshot on the UI thread even if listeners are
     * added or removed while a dispatch is in progress.
     */
    public final CopyOnWriteArrayList<FeedAdListener> listeners = new CopyOnWriteArrayList<>();

    public State state;

    public AdEventDispatcher() {
        this.reset();
    }

    public final void postDispatch(Callback<FeedAdListener> callback) {
        UiThread.run(() -> forEachListener(callback));
    }

    @Override
    public final void onAdLoaded(String placement) {
        if (state == State.Uninitialized) {
            postDispatch(listener -> listener.onAdLoaded(placement));
            state = State.Loaded;
        }
    }

    @Override
    public final void onError(String placement, FeedAdError error) {
        // An error is accepted from Uninitialized as well as Loaded, so a failure before any load
        // is still reported, but only once.
        if (ArrayHelper.contains(state, new State[] { State.Uninitialized, State.Loaded })) {
            postDispatch(listener -> listener.onError(placement, error));
            state = State.Completed;
        }
    }

    @Override
    public final void onOpened(String placement) {
        if (state == State.Loaded) {
            postDispatch(listener -> listener.onOpened(placement));
        }
    }

    @Override
    public final void onPlacementComplete(String placement) {
        if (state == State.Loaded) {
            postDispatch(listener -> listener.onPlacementComplete(placement));
            state = State.Completed;
        }
    }

    private void forEachListener(Callback<FeedAdListener> action) {
        for (FeedAdListener listener : listeners) {
            action.accept(listener);
        }
    }

    public final void reset() {
        state = State.Uninitialized;
    }

}
