/*
 * Contract for a value that can be read at any time and whose changes go to added listeners.
 */
package com.zalnenor.android.min;

/**
 * A value whose changes are reported to listeners.
 */
public interface Observable<T> {
    T getValue();

    void addListener(Callback<T> listener);

    void removeListener(Callback<T> listener);
}
