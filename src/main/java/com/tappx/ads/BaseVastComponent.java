/*
 * As a checked exception, it must be caught or declared by whoever calls code that throws it.
 */
package com.tappx.ads;

/** Checked exception the VAST components throw, optionally wrapping its cause. */
public class BaseVastComponent extends Exception {
    public BaseVastComponent() {
    }

    public BaseVastComponent(Throwable cause) {
        super(cause);
    }
}
