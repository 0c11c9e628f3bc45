package com.zalnenor.android.min;

/**
 * Takes progress updates and is told once progress has finished.
 */
public interface ProgressCallback extends Consumer<RequestCallbacks.SuccessCallback> {

  void onFinished();
}
