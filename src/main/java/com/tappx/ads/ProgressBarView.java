/*
 * Sets up a ProgressTrackView as a 5 dp strip with a ProgressDrawable background, laid out along
 * the bottom, left and right edges of the view whose id is i. setProgress stores the value in the
 * drawable and invalidates it.
 */
package com.tappx.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Thin progress bar aligned to the bottom of another view.
 */
public class ProgressBarView {

    @NonNull
    private final ProgressTrackView view;

    private final ProgressDrawable drawable;

    public ProgressBarView(Context context, ProgressTrackView view, int i) {
        this.view = view;

        view.setId((int) IdGenerator.generateId());
        drawable = new ProgressDrawable();
        view.setBackground(drawable);

        int barHeight = PermissionUtils.dpToPx(5f, context);
        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, i);
        params.addRule(RelativeLayout.ALIGN_RIGHT, i);
        params.addRule(RelativeLayout.ALIGN_LEFT, i);
        view.setLayoutParams(params);
    }

    public void setProgress(float f) {
        drawable.progress = f;
        // Without the invalidation the new progress would not be redrawn.
        drawable.invalidateSelf();
    }
}
