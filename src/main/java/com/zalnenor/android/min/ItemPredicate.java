/*
 * A one-method test that decides whether a given item matches.
 */
package com.zalnenor.android.min;

public interface ItemPredicate<T>
{
    public abstract boolean test(T obj);
}
