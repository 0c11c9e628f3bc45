/*
 * Value object for one resolved media file: the absolute URI, the URL it came from, MIME type,
 * pixel size, bitrate, three layout flags and an API framework name. All fields are public and
 * final and are set only in the constructor, and the getters implement Asset by returning them.
 * equals and hashCode cover all ten fields, with apiFramework the one field allowed to be null.
 * Instances can therefore be compared or used as hash keys by content.
 */
package com.zalnenor.android.min;

import java.net.URI;

public final class ImmutableAsset implements Asset {
    public final URI uri;
    public final String originalUrl;
    public final String mimeType;
    public final int width;
    public final int height;
    public final int bitrate;
    public final boolean scalable;
    public final boolean maintainAspectRatio;
    public final boolean responsive;
    public final String apiFramework;

    /**
     * No null checks are made here. equals and hashCode dereference uri, originalUrl and mimeType,
     * so a null in any of these makes those methods throw.
     */
    public ImmutableAsset(URI uri, String originalUrl, String mimeType, int width, int height, int bitrate, boolean scalable, boolean maintainAspectRatio, boolean responsive, String apiFramework) {
        this.uri = uri;
        this.originalUrl = originalUrl;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.scalable = scalable;
        this.maintainAspectRatio = maintainAspectRatio;
        this.responsive = responsive;
        this.apiFramework = apiFramework;
    }

    @Override
    public URI getUri() {
        return uri;
    }

    @Override
    public String getOriginalUrl() {
        return originalUrl;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getBitrate() {
        return bitrate;
    }

    @Override
    public boolean isScalable() {
        return scalable;
    }

    @Override
    public boolean isMaintainAspectRatio() {
        return maintainAspectRatio;
    }

    @Override
    public boolean isResponsive() {
        return responsive;
    }

    @Override
    public String getApiFramework() {
        return apiFramework;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means only exact ImmutableAsset
        // instances can be equal, never other Asset implementations holding the same data.
        if (o == null || getClass() != o.getClass()) return false;

        ImmutableAsset that = (ImmutableAsset) o;

        // Primitive fields are compared first as cheap rejections before the URI and string
        // comparisons.
        if (width != that.width) return false;
        if (height != that.height) return false;
        if (bitrate != that.bitrate) return false;
        if (scalable != that.scalable) return false;
        if (maintainAspectRatio != that.maintainAspectRatio) return false;
        if (responsive != that.responsive) return false;
        if (!uri.equals(that.uri)) return false;
        if (!originalUrl.equals(that.originalUrl)) return false;
        if (!mimeType.equals(that.mimeType)) return false;
        // apiFramework may be null on either side, and two nulls count as equal.
        return apiFramework != null ? apiFramework.equals(that.apiFramework) : that.apiFramework == null;

    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over exactly the fields equals compares, with booleans as 1 or 0
        // and a null apiFramework as 0. Equal objects therefore always hash alike.
        int result = uri.hashCode();
        result = 31 * result + originalUrl.hashCode();
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + bitrate;
        result = 31 * result + (scalable ? 1 : 0);
        result = 31 * result + (maintainAspectRatio ? 1 : 0);
        result = 31 * result + (responsive ? 1 : 0);
        result = 31 * result + (apiFramework != null ? apiFramework.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while uri and the numbers are printed bare.
        return "ImmutableAsset{" +
                "uri=" + uri +
                ", originalUrl='" + originalUrl + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", bitrate=" + bitrate +
                ", scalable=" + scalable +
                ", maintainAspectRatio=" + maintainAspectRatio +
                ", responsive=" + responsive +
                ", apiFramework='" + apiFramework + '\'' +
                '}';
    }
}
