/*
 * Loads a placement's stored cooldown record and returns true only when a record exists, its mode
 * is 1 and its time lies after the current moment.
 */
package com.zalnenor.android.min;

public final class CooldownChecker {

    public final CooldownBackend store;

    public CooldownChecker(CooldownStore store) {
        this.store = store;
    }

    public final boolean isAvailable(String placement) {
        Utils2.requireNonNullWithMessage(placement, "placement ID must not be null");

        CooldownRecord record = ((CooldownStore) store).loadCooldown(placement);
        if (record == null) {
            return false;
        } else if (record.mode != 1) {
            return false;
        }

        long now = System.currentTimeMillis();

        // A time equal to the current millisecond counts as past, so it returns false.
        if (record.time > now) {
            return true;
        }

        return false;
    }

}
