/*
 * Abstract class with no members; it cannot be instantiated and holds nothing.
 */
package com.tappx.ads;

public abstract class CommandSwitchMap {
}
