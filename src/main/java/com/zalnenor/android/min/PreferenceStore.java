/*
 * Holds a supplier of shared preferences and a flag saying whether values may be persisted.
 */
package com.zalnenor.android.min;

import android.content.SharedPreferences;

import java.util.function.Supplier;

/**
 * A store over shared preferences, which the supplier looks up on each use.
 */
public final class PreferenceStore {
    /**
     * Keeping the supplier rather than its result defers each lookup until a caller needs the
     * preferences.
     */
    public final Supplier<SharedPreferences> preferences;
    public final boolean persistable;

    public PreferenceStore(Supplier<SharedPreferences> preferences, boolean persistable) {
        this.preferences = preferences;
        this.persistable = persistable;
    }
}
