/*
 * Keeps an AdTarget reference in an object usable wherever a Listener is expected.
 */
package com.tappx.ads;

public final class ReferenceHolder implements Listener {
    public final AdTarget target;

    public ReferenceHolder(AdTarget adTarget) {
        this.target = adTarget;
    }
}
