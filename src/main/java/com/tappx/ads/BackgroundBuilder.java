/*
 * Collects up to four optional drawables through chained setters and turns them into a
 * StateListDrawable whose image follows a view's selected, pressed, enabled or disabled state. The
 * setters only store references, and build() adds a state entry only for each drawable that is
 * non-null, so a state left unset gets no entry.
 */
package com.tappx.ads;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class BackgroundBuilder {
    private static final int[] SELECTED_STATE = new int[] {
            android.R.attr.state_selected
    };

    private static final int[] PRESSED_STATE = new int[] {
            android.R.attr.state_pressed
    };

    private static final int[] ENABLED_STATE = new int[] {
            android.R.attr.state_enabled
    };

    /**
     * The negated attribute id matches a view that is not enabled.
     */
    private static final int[] DISABLED_STATE = new int[] {
            -android.R.attr.state_enabled
    };

    private Drawable selectedDrawable;
    private Drawable pressedDrawable;
    private Drawable enabledDrawable;
    private Drawable disabledDrawable;

    public BackgroundBuilder setSelected(Drawable selected) {
        selectedDrawable = selected;
        
        return this;
    }

    public BackgroundBuilder setPressed(Drawable pressed) {
        pressedDrawable = pressed;
        
        return this;
    }

    public BackgroundBuilder setEnabled(Drawable enabled) {
        enabledDrawable = enabled;
        
        return this;
    }

    public BackgroundBuilder setDisabled(Drawable disabled) {
        disabledDrawable = disabled;
        
        return this;
    }

    /**
     * StateListDrawable uses the first added entry that matches, so the add order sets priority: a
     * view that is both selected and pressed shows the selected drawable, and an enabled view that
     * is pressed shows the pressed one rather than the enabled one.
     */
    public StateListDrawable build() {
        StateListDrawable state = new StateListDrawable();

        if(selectedDrawable != null) {
            state.addState(SELECTED_STATE, selectedDrawable);
        }

        if(pressedDrawable != null) {
            state.addState(PRESSED_STATE, pressedDrawable);
        }

        if(enabledDrawable != null) {
            state.addState(ENABLED_STATE, enabledDrawable);
        }

        if(disabledDrawable != null) {
            state.addState(DISABLED_STATE, disabledDrawable);
        }

        return state;
    }
}
