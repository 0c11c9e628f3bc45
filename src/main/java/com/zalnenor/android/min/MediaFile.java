package com.zalnenor.android.min;

/**
 * A media file of a VAST ad.
 */
public interface MediaFile {
}
