/*
 * An abstract receiver of orientation changes that reads the current orientation from its
 * context's configuration. Subclasses implement onOrientationChanged, and the static methods let
 * other classes read the orientation and set the changed flag.
 */
package com.tappx.ads;

import android.content.Context;

/** Told by ConfigChangeReceiver when the device's orientation really changes. */
public abstract class OrientationOwner {
    private final Context context;
    private boolean changed;

    protected OrientationOwner(Context context) {
        this.context = context;
    }

    /** The current Configuration orientation (portrait, landscape, ...). */
    public static int getOrientation(OrientationOwner owner) {
        // The orientation is read fresh from the resources on every call.
        return owner.context.getResources().getConfiguration().orientation;
    }

    public static void setChanged(OrientationOwner owner, boolean changed) {
        owner.changed = changed;
    }

    public abstract void onOrientationChanged(int orientation);
}
