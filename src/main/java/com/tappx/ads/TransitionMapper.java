/*
 * Converts an AdState into the TransitionAnimation used to bring an ad in, mapping each left or
 * right state, bounce variants included, to the FROM_ animation for that side.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransitionMapper {
    @NonNull
    public static TransitionAnimation toTransition(@Nullable AdState adState) {
        // Null is treated as NONE, so the switch never sees a null enum and the result is never
        // null.
        if (adState == null) {
            adState = AdState.NONE;
        }
        switch (adState) {
            case NONE:
                return TransitionAnimation.NONE;
            case LEFT_TO_RIGHT:
                return TransitionAnimation.FROM_LEFT;
            case LEFT_TO_RIGHT_BOUNCE:
                return TransitionAnimation.FROM_LEFT_BOUNCE;
            case RIGHT_TO_LEFT:
                return TransitionAnimation.FROM_RIGHT;
            case RIGHT_TO_LEFT_BOUNCE:
                return TransitionAnimation.FROM_RIGHT_BOUNCE;
            case RANDOM:
                return TransitionAnimation.RANDOM;
            // Any AdState not listed falls back to no animation.
            default:
                return TransitionAnimation.NONE;
        }
    }
}
