/*
 * A single-method callback that takes and returns nothing, so a lambda can implement it.
 */
package com.tappx.ads;

public interface ClickListener {
    void onClick();
}
