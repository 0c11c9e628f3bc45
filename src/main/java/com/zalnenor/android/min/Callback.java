/*
 * A generic single-method consumer, usable as a lambda target.
 */
package com.zalnenor.android.min;

/**
 * Receives one value.
 */
public interface Callback<T> {
    void accept(T value);
}
