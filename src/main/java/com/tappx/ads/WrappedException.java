/*
 * BaseVastComponent subtype, created with or without a cause.
 */
package com.tappx.ads;

public class WrappedException extends BaseVastComponent {

    public WrappedException() {
        super();
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
