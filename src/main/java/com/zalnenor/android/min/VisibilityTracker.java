/*
 * Measures how much of a view is on screen and reports the percentage to a callback. startTracking
 * registers one listener for scroll, layout and draw events, each of which recomputes visibility,
 * and stopTracking removes it. A measurement counts only while tracking is on, the view is shown,
 * and the view belongs to the most recently recorded activity; otherwise the visible area is zero.
 */
package com.zalnenor.android.min;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

public final class VisibilityTracker {

  public final View view;
  public final Rect drawingRect;
  public final Rect globalRect;
  public final Callback<Float> onVisibilityChanged;
  public final VisibilityListener listener;

  /**
   * Null until the first measurement; after that, whether the last measured visible area was
   * positive.
   */
  @Nullable public Boolean wasVisible = null;
  @Nullable public Long visibleArea = null;
  public boolean tracking = false;
  public float visiblePercent = 0.0F;

  public VisibilityTracker(View view, Callback<Float> onVisibilityChanged) {
    this.view = view;
    this.onVisibilityChanged = onVisibilityChanged;
    this.listener = new VisibilityListener();
    this.drawingRect = new Rect();
    this.globalRect = new Rect();
  }

  public void updateVisibility() {
    // Stays 0 unless every condition below holds, so untracked, hidden or background views report
    // 0%.
    long newVisibleArea = 0L;
    Boolean addListener;

    long drawingArea;
    if(this.tracking && this.view.isShown()) {
      com.zalnenor.android.core.SdkCore lifecycle = com.zalnenor.android.core.SdkCore.getInstance();
      com.zalnenor.android.core.SdkCore.ActivityEntry currentActivity;
      if(lifecycle.activities.isEmpty()) {
        currentActivity = null;
      }
      else {
        currentActivity = (com.zalnenor.android.core.SdkCore.ActivityEntry) lifecycle.activities.get(lifecycle.activities.size() - 1);
      }

      // only measure while the view belongs to the most recent activity
      if((!(this.view.getContext() instanceof Activity)) || (currentActivity == null) || (this.view.getContext().hashCode() == currentActivity.contextHash)) {
        view.getDrawingRect(this.drawingRect);
        // Long multiplication keeps large rects from overflowing int. A zero-sized drawing rect
        // skips the global visibility check.
        drawingArea = Math.abs(((long) this.drawingRect.width()) * ((long) this.drawingRect.height()));
        if(drawingArea != 0 && view.getGlobalVisibleRect(this.globalRect)) {
          newVisibleArea = Math.abs(((long) this.globalRect.width()) * ((long) this.globalRect.height()));
        }
      }
    }

    Long area = newVisibleArea;
    if(area <= 0L) {
      addListener = false;
    }
    else {
      addListener = true;
    }

    if(!addListener.equals(this.wasVisible)) {
      this.wasVisible = addListener;
    }

    this.visibleArea = area;
    // The percentage is visible area over measured size. For example, 5000 visible pixels of a 100
    // by 100 view give 50.0, and an unmeasured view gives 0.
    int ticks = this.view.getMeasuredWidth() * this.view.getMeasuredHeight();
    float newVisiblePercent = 0.0F;
    if(ticks > 0) {
      newVisiblePercent = (((float)area))/((float)ticks) * 100.0F;
    }

    visiblePercent = newVisiblePercent;
    // Called on every update, even when the percentage has not changed.
    onVisibilityChanged.accept(visiblePercent);
  }

  public void startTracking() {
    this.tracking = true;
    view.getViewTreeObserver().addOnScrollChangedListener(this.listener);
    view.getViewTreeObserver().addOnGlobalLayoutListener(this.listener);
    view.getViewTreeObserver().addOnDrawListener(this.listener);
    // This immediate measurement sets wasVisible before any draw callback, which onDraw reads.
    updateVisibility();
  }

  public void stopTracking() {
    this.tracking = false;
    view.getViewTreeObserver().removeOnScrollChangedListener(this.listener);
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
    view.getViewTreeObserver().removeOnDrawListener(this.listener);
    // Tracking is already false here, so this final update reports 0.
    updateVisibility();
  }

  public final class VisibilityListener implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnDrawListener {

    @Override
    public void onDraw() {
      // A draw pass recomputes only while the view was last measured as invisible, which limits
      // work per frame once it is visible. Scroll and layout events always recompute.
      if(!VisibilityTracker.this.wasVisible) {
        updateVisibility();
      }
    }

    @Override
    public void onGlobalLayout() {
      updateVisibility();
      Long area = VisibilityTracker.this.visibleArea;
    }

    @Override
    public void onScrollChanged() {
      updateVisibility();
    }
  }
}
