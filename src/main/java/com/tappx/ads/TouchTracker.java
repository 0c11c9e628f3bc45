/*
 * Fires the owner's click listener once for each press that ends with a lift on the view. Because
 * onTouch always returns false, the touch is never consumed and the view's own handling still
 * runs.
 */
package com.tappx.ads;

import android.view.MotionEvent;
import android.view.View;

/** Touch event handler for click detection on views. */
public final class TouchTracker implements View.OnTouchListener {

    public final ClickHandler owner;
    public boolean pressed;

    public TouchTracker(ClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                break;
            case MotionEvent.ACTION_UP:
                // An UP event with no prior DOWN seen by this tracker is ignored.
                if (!this.pressed) {
                    return false;
                }

                this.pressed = false;
                // The listener is read at the time of the click, so a listener set or cleared
                // later takes effect.
                ClickListener delegate = this.owner.listener;
                if (delegate != null) {
                    delegate.onClick();
                }
                break;
        }
        return false;
    }
}
