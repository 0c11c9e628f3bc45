/*
 * Routes requests through a cache stage and a pool of network worker threads. add() registers a
 * request, stamps it with a rising sequence number and puts it on the cache queue, or straight on
 * the network queue when it should not be cached. The cache dispatcher is given both queues, and
 * the network dispatchers drain the network queue; all of them share one cache and one delivery.
 * currentRequests holds each added request until finish() removes it, and cancelMatching() and
 * cancelAll() scan this set. No dispatcher exists until start() runs, so queued requests are not
 * processed before then.
 */
package com.tappx.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    /**
     * Starts at 0 and is incremented before use, so the first request gets sequence 1.
     */
    private final AtomicInteger sequenceCounter;
    /**
     * Every access to this set below synchronizes on the set itself.
     */
    private final Set<Request2<?>> currentRequests;
    private final PriorityBlockingQueue<Request2<?>> cacheQueue;
    private final PriorityBlockingQueue<Request2<?>> networkQueue;
    private final List<RequestFinishedListener> finishedListeners;
    private final List<RequestEventListener> requestEventListeners;
    private final Cache cache;
    private final Network network;
    private final ResponseDelivery delivery;
    private final NetworkDispatcher[] dispatchers;
    private CacheDispatcher cacheDispatcher;

    public interface RequestFilter {
        boolean matches(Request2<?> request);
    }

    public interface RequestEventListener {
        void onEvent(Request2<?> request, int event);
    }

    @Deprecated
    public interface RequestFinishedListener<T> {
        void onRequestFinished(Request2<T> request);
    }

    public RequestQueue(Cache cache, Network network) {
        // Defaults to four network threads, with delivery posted to the main looper.
        this(cache, network, 4);
    }

    public RequestQueue(Cache cache, Network network, int threadPoolSize) {
        this(cache, network, threadPoolSize, new MainThreadDelivery(new Handler(Looper.getMainLooper())));
    }

    public RequestQueue(Cache cache, Network network, int threadPoolSize, ResponseDelivery delivery) {
        this.sequenceCounter = new AtomicInteger();
        this.currentRequests = new HashSet<>();
        this.cacheQueue = new PriorityBlockingQueue<>();
        this.networkQueue = new PriorityBlockingQueue<>();
        this.finishedListeners = new ArrayList<>();
        this.requestEventListeners = new ArrayList<>();
        this.cache = cache;
        this.network = network;
        // Sized once here; a pool size of 0 starts no network workers, and a negative size throws
        // NegativeArraySizeException.
        this.dispatchers = new NetworkDispatcher[threadPoolSize];
        this.delivery = delivery;
    }

    public int nextSequenceNumber() {
        return sequenceCounter.incrementAndGet();
    }

    public void start() {
        // Calling stop() first quits the dispatchers from an earlier start() before replacement
        // ones are created.
        stop();

        cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache, delivery);
        cacheDispatcher.start();

        for (int i = 0; i < dispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(networkQueue, network, cache, delivery);
            dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    public void stop() {
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        for (NetworkDispatcher dispatcher : dispatchers) {
            if (dispatcher != null) {
                dispatcher.quit();
            }
        }
    }

    public void cancelMatching(RequestFilter filter) {
        // The set's lock is held for the whole scan, so add() and finish() wait until cancellation
        // ends.
        synchronized (currentRequests) {
            for (Request2<?> request : currentRequests) {
                if (filter.matches(request)) {
                    request.cancel();
                }
            }
        }
    }

    public void cancelAll(final Object tag) {
        if (tag == null) {
            // A null tag is rejected here instead of being handed to the matcher.
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        cancelMatching(new ObjectMatcher(tag));
    }

    public <T> Request2<T> add(Request2<T> request) {
        request.setRequestQueue(this);
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        request.setSequence(nextSequenceNumber());
        request.addMarker("add-to-queue");
        // Event listeners receive code 0 when a request is added and 5 when it finishes.
        sendEvent(request, 0);

        // Requests that should not be cached skip the cache queue entirely.
        if (!request.shouldCache()) {
            networkQueue.add(request);
            return request;
        }

        cacheQueue.add(request);
        return request;
    }

    public <T> void finish(Request2<T> request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
        synchronized (finishedListeners) {
            for (RequestFinishedListener listener : finishedListeners) {
                listener.onRequestFinished(request);
            }
        }
        sendEvent(request, 5);
    }

    /**
     * Listeners are called in the order they appear in the list, while its lock is held.
     */
    public void sendEvent(Request2<?> request, int event) {
        synchronized (requestEventListeners) {
            for (RequestEventListener listener : requestEventListeners) {
                listener.onEvent(request, event);
            }
        }
    }
}
