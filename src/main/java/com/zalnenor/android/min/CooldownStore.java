/*
 * Keeps one cooldown record per placement in a private SharedPreferences file, under four keys
 * made of the placement ID and a suffix. loadCooldown returns null unless all four values are
 * present, and saveCooldown writes all four in a single apply.
 */
package com.zalnenor.android.min;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class CooldownStore implements CooldownBackend {

    public final SharedPreferences prefs;

    public CooldownStore(Application application) {
        this.prefs = application.getSharedPreferences("com.zalnenor.android.cooldown.prefs", Context.MODE_PRIVATE);
    }

    public final CooldownRecord loadCooldown(String placement) {
        Utils2.requireNonNullWithMessage(placement, "argument is null");
        final String keyPrefix = placement;

        // -1 serves as the missing marker for each key, so a stored value of -1 reads back as
        // absent and the whole record becomes null.
        long time = prefs.getLong(keyPrefix + "-time", -1);
        if (time == -1) {
            return null;
        }

        int curImpressions = prefs.getInt(keyPrefix + "-cur_imp", -1);
        if (curImpressions == -1) {
            return null;
        }

        int maxImpressions = prefs.getInt(keyPrefix + "-max_imp", -1);
        if (maxImpressions == -1) {
            return null;
        }

        int mode = prefs.getInt(keyPrefix + "-mode", -1);
        if (mode == -1) {
            return null;
        }

        return new CooldownRecord(time,
                maxImpressions,
                curImpressions,
                mode);
    }

    /**
     * The four keys written here must be the same strings that loadCooldown builds by
     * concatenation, or saved records will never be found.
     */
    public final void saveCooldown(String placement, CooldownRecord record) {
        final String keyPrefix = placement;

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a load right after a save sees the new values.
        prefs.edit()
                .putLong(StringHelper.joinWith(keyPrefix, "-time"), record.time)
                .putInt(StringHelper.joinWith(keyPrefix, "-cur_imp"), record.currentImpressions)
                .putInt(StringHelper.joinWith(keyPrefix, "-max_imp"), record.maxImpressions)
                .putInt(StringHelper.joinWith(keyPrefix, "-mode"), record.mode)
                .apply();
    }
}
