/*
 * Listens for configuration-change broadcasts. When the owner's orientation differs from the last
 * seen value, it marks the owner changed, records the value and calls onOrientationChanged.
 * Nothing happens while context is null, so context must be set first.
 */
package com.tappx.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConfigChangeReceiver extends BroadcastReceiver {
    public Context context;

    public final OrientationOwner owner;

    /**
     * Starts at -1, so the first broadcast with any other orientation value triggers the change
     * path.
     */
    public int lastOrientation = -1;

    public ConfigChangeReceiver(OrientationOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.context == null) return;

        String broadcastConfigChange = android.content.Intent.ACTION_CONFIGURATION_CHANGED;
        String intentAction = intent.getAction();

        if (broadcastConfigChange.equals(intentAction)) {
            OrientationOwner owner = this.owner;
            int currentOrientation = OrientationOwner.getOrientation(owner);

            if (currentOrientation != lastOrientation) {
                OrientationOwner.setChanged(owner, true);
                lastOrientation = currentOrientation;
                owner.onOrientationChanged(currentOrientation);
            }
        }
    }
}
