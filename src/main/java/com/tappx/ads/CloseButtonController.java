/*
 * Styles a close button view and decides whether and where it shows. The constructor fixes its
 * look, id, size and two layout variants. show, enableClose and onConfigurationChanged each
 * recompute visibility from the stored flags and the current orientation. setForceVisible only
 * stores a flag, which takes effect at the next of those calls.
 */
package com.tappx.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public class CloseButtonController {
    /**
     * Fill used for the pressed state.
     */
    private static final int grayColor = Color.parseColor("#44444444");
    /**
     * Fill used for the enabled, disabled and selected states.
     */
    private static final int darkColor = Color.parseColor("#44000000");
    /**
     * Stroke color drawn around both fills.
     */
    private static final int lightColor = Color.parseColor("#44ffffff");
    @NonNull
    private final SocialTextView button;
    /**
     * Set by enableClose; in delayed mode it hides the button again unless it is forced visible.
     */
    private boolean closeAllowed;
    private boolean delayed;
    private boolean enabled;
    private boolean forceVisible;
    @NonNull
    private final RelativeLayout.LayoutParams landscapeParams;
    @NonNull
    private final RelativeLayout.LayoutParams portraitParams;
    /**
     * Set by show or enableClose; until one of them runs, the button stays GONE.
     */
    private boolean visibleRequested;

    public CloseButtonController(Context context, SocialTextView closeButtonView, int anchorId, boolean delayed, boolean enabled) {
        this.button = closeButtonView;
        styleButton(closeButtonView);
        // A freshly generated id lets other views refer to the button in RelativeLayout rules.
        closeButtonView.setId((int) IdGenerator.generateId());
        this.delayed = delayed;
        this.enabled = enabled;
        this.forceVisible = false;
        // Both layout variants share a 150 by 40 dp size and a 15 dp margin on every side,
        // converted to pixels for this context.
        int width = PermissionUtils.dpToPx(150.0f, context);
        int height = PermissionUtils.dpToPx(40.0f, context);
        int margin = PermissionUtils.dpToPx(15.0f, context);
        this.landscapeParams = new RelativeLayout.LayoutParams(width, height);
        this.landscapeParams.setMargins(margin, margin, margin, margin);
        // Align with the anchor view's bottom-right corner if there is one, else with the parent's
        if (anchorId != 0) {
            this.landscapeParams.addRule(RelativeLayout.ALIGN_BOTTOM, anchorId);
            this.landscapeParams.addRule(RelativeLayout.ALIGN_RIGHT, anchorId);
        } else {
            this.landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        this.portraitParams = new RelativeLayout.LayoutParams(width, height);
        this.portraitParams.setMargins(margin, margin, margin, margin);
        this.portraitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.portraitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // visibleRequested is still false here, so this first update always leaves the button
        // GONE.
        updateVisibility();
    }

    /**
     * The button stays GONE unless enabled and requested; once close is allowed in delayed
     * mode, it also stays hidden unless forced visible.
     */
    private void updateVisibility() {
        if (!this.enabled) {
            this.button.setVisibility(View.GONE);
            return;
        } else if (!this.visibleRequested) {
            this.button.setVisibility(View.GONE);
            return;
        } else if (this.closeAllowed && this.delayed && !this.forceVisible) {
            this.button.setVisibility(View.GONE);
            return;
        } else {
            // Every orientation but landscape, including undefined, uses the portrait params.
            if (this.button.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                this.button.setLayoutParams(this.portraitParams);
            } else {
                this.button.setLayoutParams(this.landscapeParams);
            }
            this.button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the flag; visibility changes at the next show, enableClose or configuration
     * change.
     */
    public void setForceVisible(boolean forceVisible) {
        this.forceVisible = forceVisible;
    }

    public void show() {
        this.visibleRequested = true;
        updateVisibility();
    }

    private void styleButton(SocialTextView closeButtonView) {
        closeButtonView.setText("");
        closeButtonView.setTextColor(Color.WHITE);
        closeButtonView.setTypeface(Typeface.create("Helvetica", Typeface.NORMAL));
        closeButtonView.setClickable(true);
        int padding = PermissionUtils.dpToPx(3.0f, closeButtonView.getContext());
        closeButtonView.setPadding(padding, padding, padding, padding);
        closeButtonView.setGravity(Gravity.CENTER);
        closeButtonView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        GradientDrawable normalBackground = createBackground(closeButtonView, darkColor);
        GradientDrawable pressedBackground = createBackground(closeButtonView, grayColor);
        // Only the pressed state uses the gray fill; every other state shares the normal
        // background.
        closeButtonView.setBackground(new BackgroundBuilder().setEnabled(normalBackground).setDisabled(normalBackground).setSelected(normalBackground).setPressed(pressedBackground).build());
    }

    /**
     * Unlike show, this also marks close as allowed, which in delayed mode hides the button unless
     * it is forced visible.
     */
    public void enableClose() {
        this.visibleRequested = true;
        this.closeAllowed = true;
        updateVisibility();
    }

    private GradientDrawable createBackground(SocialTextView closeButtonView, int color) {
        // Each background is a rectangle with a 2 dp stroke in the light color around the given
        // fill.
        int strokeWidth = PermissionUtils.dpToPx(2.0f, closeButtonView.getContext());
        int radius = PermissionUtils.dpToPx(10.0f, closeButtonView.getContext());
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The eight radii round all four corners by 10 dp.
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        gradientDrawable.setColor(color);
        gradientDrawable.setStroke(strokeWidth, lightColor);
        return gradientDrawable;
    }

    /**
     * Re-running the rules picks the layout params that match the new orientation.
     */
    public void onConfigurationChanged(Configuration configuration) {
        updateVisibility();
    }
}
