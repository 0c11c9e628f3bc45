/*
 * Pairs a URL with its kind. The one-argument constructor sets the kind to TRACKING_URL, the
 * enum's only value, and only the URL has a getter.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;

/** A URL to report, with its kind. */
public class BatchItem {

    public enum Kind {
        TRACKING_URL
    }

    private final Kind kind;
    private final String url;

    public BatchItem(@NonNull String url) {
        this(Kind.TRACKING_URL, url);
    }

    public BatchItem(@NonNull Kind kind, @NonNull String url) {
        this.kind = kind;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
