/*
 * An interface with a typed getter and setter for a single value.
 */
package com.tappx.ads;

/** Holds one value. */
public interface Holder<T> {

    T get();

    void put(T value);
}
