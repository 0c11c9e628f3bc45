/*
 * Contract for binding a tracking event to an ad, attaching a view and releasing it.
 */
package com.zalnenor.android.min;

import android.view.View;

public interface AdViewController {
  void bindAd(TrackingEvent activityEvent);

  void attachView(View itemView);

  void release();
}
