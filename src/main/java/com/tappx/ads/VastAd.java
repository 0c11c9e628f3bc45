/*
 * Wraps one DOM node in a public final field that is set at construction.
 */
package com.tappx.ads;

import org.w3c.dom.Node;

/** One Ad element of a VAST document. */
public class VastAd {

    public final Node node;

    public VastAd(Node node) {
        this.node = node;
    }
}
