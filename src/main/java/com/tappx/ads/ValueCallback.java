/*
 * Single-method callback that receives one value of type T.
 */
package com.tappx.ads;

public interface ValueCallback<T> {
    void onValue(T t);
}
