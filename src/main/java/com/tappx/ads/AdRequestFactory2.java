/*
 * Creates a started RequestQueue that caches responses on disk and sends requests over HTTP, using
 * the caller's HttpStack or a DefaultHttpStack when none is given. Every call builds a separate
 * queue.
 */
package com.tappx.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdRequestFactory2 {

    public static RequestQueue createRequest(@NonNull Context context, @Nullable HttpStack stack) {
        Network network;
        if (stack == null) {
            network = new HttpNetwork(new DefaultHttpStack());
        } else {
            network = new HttpNetwork(stack);
        }

        return buildRequest(context, network);
    }

    private static RequestQueue buildRequest(@NonNull Context context, @NonNull Network network) {
        // The application context outlives any Activity passed in, so the cache and queue never
        // keep an Activity alive.
        Context appContext = context.getApplicationContext();

        final CacheDirectory rootCache = new CacheDirectory(appContext);
        final DiskCache cache = new DiskCache(rootCache);
        final RequestQueue queue = new RequestQueue(cache, network);

        // Started here, so callers always receive a queue that is already processing requests.
        queue.start();

        return queue;
    }

    public static RequestQueue createDefaultRequest(@NonNull Context context) {
        return createRequest(context, null);
    }
}
