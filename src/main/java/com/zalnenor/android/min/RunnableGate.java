/*
 * Runs each submitted Runnable only when the supplier answers true, checking and running under the
 * instance lock so two callers cannot interleave.
 */
package com.zalnenor.android.min;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class RunnableGate implements Consumer {
  public final Supplier<Boolean> supplier;

  public RunnableGate(Supplier<Boolean> supplier) {
    this.supplier = supplier;
  }

  public static Boolean permit(AtomicInteger counter) {
    // Example: a counter at 1 drops to 0 and permits; the next call drops to -1 and refuses.
    return counter.decrementAndGet() >= 0;
  }

  // Lets exactly one runnable through; every later one is dropped.
  public static RunnableGate create() {
    AtomicInteger grantedTimes = new AtomicInteger(1);
    return new RunnableGate(() -> permit(grantedTimes));
  }

  @Override
  public final void accept(Object o) {
    Runnable runnable = (Runnable) o;
    synchronized (this) {
      if (supplier.get()) {
        runnable.run();
      }
    }
  }
}
