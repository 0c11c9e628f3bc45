/*
 * Mutable Holder that starts out null and has no synchronisation.
 */
package com.tappx.ads;

public class ValueHolder<T> implements Holder<T> {

    private T value;

    @Override
    public T get() {
        return value;
    }

    @Override
    public void put(T newValue) {
        value = newValue;
    }

}
