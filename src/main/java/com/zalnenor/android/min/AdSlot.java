package com.zalnenor.android.min;

/**
 * A verification resource of a VAST ad.
 */
public interface AdSlot {
}
