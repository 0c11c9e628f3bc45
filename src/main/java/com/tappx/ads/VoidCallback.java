/*
 * Single-method callback taking no arguments and returning nothing.
 */
package com.tappx.ads;

public interface VoidCallback {
    void run();
}
