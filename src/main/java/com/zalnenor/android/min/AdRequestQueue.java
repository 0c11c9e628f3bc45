/*
 * Runs submitted tracking events one after another. Each event is queued with an optional
 * completion callback. The first caller to find the queue idle polls an entry, sets busy and hands
 * that event to a new BackgroundBuilder. The builder gets a wrapped callback: when the request
 * ends, it clears busy, runs the caller's callback and starts the next pending entry. Registered
 * listeners hear about every submitted event.
 */
package com.zalnenor.android.min;

import androidx.core.util.Pair;

import com.zalnenor.android.FeedAdSdkOptions;

import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdRequestQueue
    implements Consumer, BiConsumer<TrackingEvent, Consumer<Boolean>> {

  /**
   * Holds Pair(event, callback) entries. The callback is null for events sent through enqueue or
   * the one-argument accept.
   */
  public final ConcurrentLinkedQueue pending;

  public final Supplier<FeedAdSdkOptions> optionsSupplier;
  public final ThrowingSupplier<StoredSession> sessionProvider;
  public final RequestInfo requestData;
  public final BiFunction<String, TrackingEvent, HttpRequest> adLoaderFactory;
  /**
   * Checked and set inside synchronized (this), so only one caller starts the next entry.
   */
  public final AtomicBoolean busy;
  public final HashSet<Consumer<TrackingEvent>> listeners;

  public AdRequestQueue(ThrowingSupplier<StoredSession> sessionProvider, RequestInfo requestData,
                        BiFunction<String, TrackingEvent, HttpRequest> adLoaderFactory,
                        Supplier<FeedAdSdkOptions> optionsSupplier) {
    this.sessionProvider = Checks.notNull(sessionProvider);
    this.requestData = requestData;
    this.adLoaderFactory = adLoaderFactory;
    this.optionsSupplier = optionsSupplier;

    this.pending = new ConcurrentLinkedQueue();
    this.busy = new AtomicBoolean(false);
    this.listeners = new HashSet<>();
  }

  @Override
  public final void accept(Object o) {
    enqueue((TrackingEvent) o);
  }

  public final void enqueue(TrackingEvent event) {
    accept(event, null);
  }

  @Override
  public final void accept(TrackingEvent event, Consumer<Boolean> doneCb) {
    // Queued before the busy check, so an event that arrives during a running request is picked up
    // later by onRequestDone.
    pending.add(new Pair(event, doneCb));
    synchronized (this) {
      if (busy.get()) {
        // already processing
      } else {
        // Takes the oldest entry, which may be an earlier event than the one just added.
        Pair pair = (Pair) pending.poll();

        if (pair != null) {
          busy.set(true);
          new BackgroundBuilder(sessionProvider, requestData, adLoaderFactory,
              wrapCallback((Consumer<Boolean>) pair.second), this, optionsSupplier)
              .accept((TrackingEvent) pair.first);
        }
      }
    }

    // Runs outside the lock for every event, whether it started now or stayed queued.
    for (Consumer<TrackingEvent> listener : listeners) {
      listener.accept(event);
    }
  }

  public final Consumer<Boolean> wrapCallback(Consumer<Boolean> callback) {
    return (success) -> {
      onRequestDone(callback, success);
    };
  }

  private void onRequestDone(Consumer<Boolean> callback, Boolean success) {
    // Cleared before the callback, so a callback that enqueues again can start its entry at once;
    // the busy check below then skips polling.
    busy.set(false);
    if (callback != null) {
      callback.accept(success);
    }
    synchronized (this) {
      if (busy.get()) {
        // already processing a new enqueued object
        return;
      }
      Pair pair = (Pair) pending.poll();
      if (pair != null) {
        busy.set(true);
        new BackgroundBuilder(
            sessionProvider, requestData, adLoaderFactory,
            wrapCallback((Consumer<Boolean>) pair.second),
            AdRequestQueue.this, optionsSupplier
        ).accept((TrackingEvent) pair.first);
      }
    }
  }
}
