package com.zalnenor.android.min;

/**
 * Storage of per-placement cooldown records.
 */
public interface CooldownBackend {
}
