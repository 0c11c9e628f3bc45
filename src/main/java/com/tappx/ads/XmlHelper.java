/*
 * Wraps one DOM node in a public final field that is set once.
 */
package com.tappx.ads;

import org.w3c.dom.Node;

/** Holds the XML node that a parser reads. */
public class XmlHelper {

    public final Node node;

    public XmlHelper(Node node) {
        this.node = node;
    }
}
