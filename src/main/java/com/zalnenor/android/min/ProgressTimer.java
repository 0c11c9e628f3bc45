/*
 * Advances a progress position on its own scheduled thread. tick runs every intervalMillis from
 * construction. It adds the wall-clock time since the previous tick to the stored position, caps
 * it at totalMillis, stores it and notifies the optional listener. When the cap is reached, it
 * runs onComplete and shuts the executor down. getProgress reads the latest stored value from any
 * thread.
 */
package com.zalnenor.android.min;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

public final class ProgressTimer {
  public final ScheduledExecutorService executor;
  public final AtomicReference<RequestCallbacks.SuccessCallback> currentProgress;
  public final int totalMillis;
  public final Runnable onComplete;
  public final BiConsumer<Integer, Integer> progressListener;
  /**
   * Refreshed on every tick, even ignored ones, so time spent with finished set is never added to
   * the position.
   */
  public long lastTickMillis;
  public volatile boolean finished;

  public ProgressTimer(int totalMillis, int intervalMillis, Runnable onComplete) {
    this(totalMillis, intervalMillis, onComplete, null);
  }

  public ProgressTimer(int totalMillis, int intervalMillis, Runnable onComplete,
                       BiConsumer<Integer, Integer> progressListener) {
    this.totalMillis = totalMillis;
    this.onComplete = onComplete;
    this.progressListener = progressListener;
    this.executor = Executors.newSingleThreadScheduledExecutor();
    this.currentProgress = new AtomicReference<>();
    // Ticks are ignored until finished is cleared.
    this.finished = true;

    executor.scheduleWithFixedDelay(this::tick, 0, intervalMillis, TimeUnit.MILLISECONDS);
  }

  public final RequestCallbacks.SuccessCallback getProgress() {
    RequestCallbacks.SuccessCallback success = currentProgress.get();
    // Before the first counted tick nothing is stored, so a zero position with zero total is
    // returned.
    return success == null ? new RequestCallbacks.SuccessCallback(0, 0) : success;
  }

  public final void tick() {
    if (!finished) {
      AtomicReference<RequestCallbacks.SuccessCallback> reference = currentProgress;
      RequestCallbacks.SuccessCallback success = reference == null ? null : reference.get();

      // On the first counted tick the position starts at zero and the clock is reset, so elapsed
      // comes out near zero.
      if (success == null) {
        success = new RequestCallbacks.SuccessCallback(0, totalMillis);
        lastTickMillis = System.currentTimeMillis();
      }

      int elapsed = (int) (System.currentTimeMillis() - lastTickMillis);

      // Example: total 5000, position 4800 and 300 ms since the last tick give min(5000, 5100) =
      // 5000, which triggers completion below.
      int newProgress = Math.min(totalMillis, success.position + elapsed);
      currentProgress.set(new RequestCallbacks.SuccessCallback(newProgress, totalMillis));

      if (progressListener != null) {
        progressListener.accept(newProgress, totalMillis);
      }

      // Exact equality works because the min above clamps the position to totalMillis.
      if (newProgress == totalMillis) {
        onComplete.run();
        finish();
      }
    }

    lastTickMillis = System.currentTimeMillis();
  }

  public final void finish() {
    finished = true;
    // shutdownNow stops further ticks; the executor is final, so this timer cannot tick again.
    executor.shutdownNow();
  }
}
