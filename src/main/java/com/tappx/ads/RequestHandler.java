/*
 * Turns URLs into requests on a shared dispatcher, one request per non-empty URL, and can report
 * each outcome to an optional listener. Batch sending first drops items that were already tracked
 * and are not repeatable, marks what it sends, and wraps the URLs in a BatchRequest carrying
 * params, retry and cache-key settings before feeding them through the same per-URL path. The
 * static entry point resolves the handler from the CacheManager for a context.
 */
package com.tappx.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RequestHandler {

    public interface ResponseListener {

        void onSuccess(@NonNull String url);

        void onFailure();

    }

    public final RequestDispatcher2 queue;

    public RequestHandler(RequestDispatcher2 queue) {
        this.queue = queue;
    }

    private static RequestHandler fromContext(Context context) {
        return CacheManager.getInstance(context).getRequestHandler();
    }

    public static void sendBatchWithContext(@NonNull List<BatchItem> urls,
                                            @Nullable BatchParams params,
                                            @Nullable Integer maxRetries,
                                            @Nullable String cacheKey,
                                            Context context) {
        RequestHandler handler = fromContext(context);
        handler.sendBatch(urls, params, maxRetries, cacheKey);
    }

    public void sendUrls(@Nullable Iterable<String> urls) {
        sendUrlsWithCallback(urls, null);
    }

    /**
     * A null iterable is ignored, and empty strings are skipped rather than enqueued.
     */
    public void sendUrlsWithCallback(@Nullable Iterable<String> urls, @Nullable ResponseListener callback) {
        if (urls == null) {
            return;
        }

        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            // The same RequestCallback, holding the URL and the optional caller callback, is
            // passed twice to the request.
            RequestCallback requestCallback = new RequestCallback(url, callback);
            UrlRequest request = new UrlRequest(url, requestCallback, requestCallback);
            queue.enqueue(request);
        }
    }

    public void sendBatch(@NonNull List<BatchItem> items,
                          @Nullable BatchParams params,
                          @Nullable Integer maxRetries,
                          @Nullable String cacheKey) {

        List<String> filteredItems = new ArrayList<>(items.size());
        for (BatchItem item : items) {
            // An item is sent when it has not been tracked yet or is repeatable, and null items
            // are skipped. Because sent items are marked tracked, a second batch containing the
            // same non-repeatable item leaves it out.
            if (item != null && !(item.isTracked() && !item.isRepeatable())) {
                filteredItems.add(item.getUrl());
                item.markTracked();
            }
        }

        // The filtered list is wrapped even when empty, and the built result goes through sendUrls
        // with no callback.
        sendUrls(new BatchRequest(filteredItems).setParams(params).setMaxRetries(maxRetries).setCacheKey(cacheKey).build());
    }

}
