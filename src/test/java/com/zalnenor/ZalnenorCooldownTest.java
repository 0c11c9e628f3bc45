/*
 * Tests CooldownStore, which saves cooldown records on the application context under a string key,
 * together with CooldownChecker, which answers isAvailable from those records. The three saved
 * records differ only in their time, a minute after or before now, and in their last field. Only
 * the record with a future time and a last field of 1 counts as available. A key that was never
 * saved has no record, and the checker then answers false.
 */
package com.zalnenor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalnenor.android.min.CooldownChecker;
import com.zalnenor.android.min.CooldownRecord;
import com.zalnenor.android.min.CooldownStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZalnenorCooldownTest {
    @Test
    public void placementCoolsDownOnlyInModeOneUntilItsTime() {
        CooldownStore store = new CooldownStore(RuntimeEnvironment.getApplication());
        CooldownChecker checker = new CooldownChecker(store);
        long now = System.currentTimeMillis();
        store.saveCooldown("future", new CooldownRecord(now + 60_000, 3, 1, 1));
        store.saveCooldown("past", new CooldownRecord(now - 60_000, 3, 1, 1));
        store.saveCooldown("other-mode", new CooldownRecord(now + 60_000, 3, 1, 0));

        assertTrue(checker.isAvailable("future"));
        assertFalse(checker.isAvailable("past"));
        assertFalse(checker.isAvailable("other-mode"));
        assertFalse(checker.isAvailable("unknown"));
        assertNull(store.loadCooldown("unknown"));
    }
}
