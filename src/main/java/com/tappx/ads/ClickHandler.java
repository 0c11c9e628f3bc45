/*
 * The listener is a public field that can be replaced or cleared at any time.
 */
package com.tappx.ads;

/** A view's click target; TouchTracker reports each completed press to its listener, if set. */
public class ClickHandler {
    public ClickListener listener;
}
