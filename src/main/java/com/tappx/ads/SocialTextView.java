/*
 * TextView that hands its close-button behaviour to a CloseButtonController built around this
 * view. Enabling close, showing, configuration changes and the social-actions flag are all
 * forwarded to the controller.
 */
package com.tappx.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.TextView;

/**
 * Special TextView with social actions enabled
 */
public class SocialTextView extends TextView {

    private final CloseButtonController closeButton;

    public SocialTextView(Context context, int closeDelaySeconds, boolean isVideo, boolean hasSocialActions) {
        super(context);
        closeButton = new CloseButtonController(context, this, closeDelaySeconds, isVideo, hasSocialActions);
    }

    public void enableClose() {
        closeButton.enableClose();
    }

    public void show() {
        closeButton.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded after the superclass has handled the new configuration.
        closeButton.onConfigurationChanged(newConfig);
    }

    public void setHasSocialActions(boolean hasSocialActions) {
        // The flag becomes the controller's force-visible setting; the controller is not rebuilt.
        closeButton.setForceVisible(hasSocialActions);
    }
}
