/*
 * Contract for a URL query parameter whose value is read only when the URL is assembled.
 */
package com.zalnenor.android.min;

/**
 * A named query parameter whose value is computed when the URL is built.
 */
public interface QueryParam {
    String getName();

    String getValue();
}
