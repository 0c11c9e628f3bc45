/*
 * Contract for posting or dispatching runnables, counting pending ones and exposing tracking info.
 */
package com.zalnenor.android.min;

public interface TaskDispatcher {
  void post(Runnable runnable);
  void dispatch(Runnable runnable);
  int pendingCount();
  TrackingInfo getTrackingInfo();
}
