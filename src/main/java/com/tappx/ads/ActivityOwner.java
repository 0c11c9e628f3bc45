/*
 * A flag object whose private state is changed only through the static setActive.
 */
package com.tappx.ads;

/** Active while ActivityTracker holds a started activity. */
public class ActivityOwner {
    private boolean active;

    public static void setActive(ActivityOwner owner, boolean active) {
        owner.active = active;
    }
}
