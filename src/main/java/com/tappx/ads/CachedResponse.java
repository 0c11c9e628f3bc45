/*
 * Immutable outcome of a request: either a result with its cache entry, or an error. The private
 * constructors allow creation only through success and error. isSuccess checks only that error is
 * null, so a success may carry a null result or a null cache entry.
 */
package com.tappx.ads;

public class CachedResponse<T> {

    /**
     * Callback interface for delivering error responses.
     */
    public interface ErrorListener {
        /**
         * Callback method that an error has occurred.
         */
        void onErrorResponse(RequestError error);
    }

    private CachedResponse(T result, ResponseCache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private CachedResponse(RequestError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public static <T> CachedResponse<T> success(T result, ResponseCache.Entry cacheEntry) {
        return new CachedResponse<T>(result, cacheEntry);
    }

    public static <T> CachedResponse<T> error(RequestError error) {
        return new CachedResponse<T>(error);
    }

    public final T result;
    public final RequestError error;
    /**
     * The only mutable field; it starts false and nothing in this class changes it.
     */
    public boolean delivered = false;
    public final ResponseCache.Entry cacheEntry;
}
