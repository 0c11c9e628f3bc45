/*
 * Consumer of progress values that is also told when progress has finished.
 */
package com.zalnenor.android.min;

import java.util.function.Consumer;

public interface ProgressCallback extends Consumer<RequestCallbacks.SuccessCallback> {

  void onFinished();
}
