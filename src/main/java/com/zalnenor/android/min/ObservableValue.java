/*
 * Holds a value in an AtomicReference and notifies registered callbacks when setValue replaces it
 * with an unequal one. Values are compared with equals, and null is equal only to null.
 */
package com.zalnenor.android.min;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class ObservableValue<T> implements Observable<T> {
    public final AtomicReference<T> value;
    public final CopyOnWriteArrayList<Callback<T>> listeners;

    public ObservableValue(T initial) {
        this.value = new AtomicReference<>(initial);
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public boolean valuesEqual(T one, T old) {
        return (old == null) ? (one == null) : old.equals(one);
    }

    public void setValue(T value) {
        final T old = this.value.getAndSet(value);
        if (!valuesEqual(value, old)) {
            // Listeners are called on the setter's thread while the list's lock is held, so add
            // and remove block until notification finishes; each listener receives the new value.
            synchronized (listeners) {
                for (Callback<T> listener : listeners) {
                    listener.accept(value);
                }
            }
        }
    }

    @Override
    public T getValue() {
        return value.get();
    }

    @Override
    public final void addListener(Callback<T> listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public final void removeListener(Callback<T> listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
