/*
 * Keeps a process-wide map from integer keys to cached ad requests, each paired with a weakly held
 * listener, reachable through one shared instance. Entries whose listener has been garbage
 * collected are pruned on each put. remove hands an entry back to the caller and drops it from the
 * map.
 */
package com.tappx.ads;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.JsStrings;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public class ListenerCache {
    @SuppressLint({"UseSparseArrays"})
    @NonNull
    private static final Map<Integer, CacheEntry> entries = JsStrings.newMap();
    private static final ListenerCache instance = new ListenerCache();

    public static class CacheEntry {
        @NonNull
        private final AdRequest2 listener;
        /**
         * A weak reference, so the cache does not keep a listener alive; once the listener is
         * collected, the entry counts as stale.
         */
        private final WeakReference<CacheableListener> reference;

        public CacheEntry(@NonNull AdRequest2 adRequest2, @Nullable CacheableListener cacheableListener) {
            this.listener = adRequest2;
            this.reference = new WeakReference<>(cacheableListener);
        }

        @NonNull
        public AdRequest2 getListener() {
            return this.listener;
        }

        public WeakReference<CacheableListener> getReference() {
            return this.reference;
        }
    }

    public static ListenerCache getInstance() {
        return instance;
    }

    private synchronized void removeStaleEntries() {
        Iterator<Map.Entry<Integer, CacheEntry>> it = entries.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().getReference().get() == null) {
                it.remove();
            }
        }
    }

    public void put(int i, CacheableListener cacheableListener, AdRequest2 adRequest2) {
        removeStaleEntries();
        // After pruning, a put is silently dropped while more than 50 entries remain, so the map
        // tops out at 51. An existing key is overwritten.
        if (entries.size() > 50) {
            return;
        }
        entries.put(Integer.valueOf(i), new CacheEntry(adRequest2, cacheableListener));
    }

    public CacheEntry remove(int i) {
        // Returns null when the key is absent.
        return entries.remove(Integer.valueOf(i));
    }
}
