/*
 * Sends requests whose URL starts with "http" to a RequestQueue wrapped in a ParseRequest; other
 * URLs get a PARSE_ERROR on the request's error listener. Delayed requests go through
 * PendingRequests: the task is stored in its map under the request and posted on its handler.
 * cancel removes a stored task, or else cancels the request on the queue. The constructor
 * registers this dispatcher as the scheduler of PendingRequests.
 */
package com.tappx.ads;

import android.content.Context;

/**
 * Dispatches requests to the queue and schedules or cancels delayed ones.
 */
public final class RequestDispatcher implements RequestScheduler {
    private final RequestQueue delegate;
    private final PendingRequests responseHandler;

    public RequestDispatcher(Context context) {
        this(AdRequestFactory2.createDefaultRequest(context), new PendingRequests());
    }

    public RequestDispatcher(RequestQueue delegate, PendingRequests responseHandler) {
        this.responseHandler = responseHandler;
        this.delegate = delegate;
        responseHandler.scheduler = this;
    }

    private boolean isHttpUrl(String url) {
        // A null URL counts as non-http; the prefix check also accepts https.
        return url != null && url.startsWith("http");
    }

    @Override
    public void processRequest(Request<?> request) {
        if (isHttpUrl(request.getUrl())) {
            BaseRequest baseRequest = new ParseRequest(request);
            baseRequest.setSource(request);
            delegate.add(baseRequest);
        } else {
            RequestCallbacks.SuccessCallback callback = request.getErrorListener();
            if (callback != null) {
                callback.onError(new AdError2(AdError2.ErrorType.PARSE_ERROR));
            }
        }
    }

    @Override
    public void postDelayed(Request<?> request, int delayMs) {
        PendingRequests pending = responseHandler;
        Runnable task = new com.adcolony.sdk.a2_2(19, pending, request);
        // Stored under the request so cancel can find the task and remove it from the handler.
        pending.tasks.put(request, task);
        pending.handler.postDelayed(task, delayMs);
    }

    @Override
    public void cancel(Request request) {
        PendingRequests pending = responseHandler;
        // A null result means the request is not waiting on a delay, so it is cancelled on the
        // queue.
        Runnable task = (Runnable) pending.tasks.remove(request);
        if (task != null) {
            pending.handler.removeCallbacks(task);
        } else {
            delegate.cancel(request);
        }
    }
}
