/*
 * Robolectric tests of three small helpers: VpaidEvent building from JSON and rejecting some
 * events, AdSizeCalculator fitting a natural ad size into measure specs, and the RepeatingTimer
 * watchdog that retries once before timing out.
 */
package com.zalnenor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View.MeasureSpec;

import com.zalnenor.android.min.AdSizeCalculator;
import com.zalnenor.android.min.DelayedTask;
import com.zalnenor.android.min.RepeatingTimer;
import com.zalnenor.android.min.VpaidEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZalnenorAndroidRulesTest {
    @Test
    public void vpaidEventsMustHaveAKnownType() throws Exception {
        // The type and handlesSelf flag are read from the JSON fields of the same name.
        VpaidEvent event = new VpaidEvent(new JSONObject("{\"type\":\"AdClickThru\",\"handlesSelf\":true,\"payload\":\"u\"}"));
        assertEquals("AdClickThru", event.type);
        assertTrue(event.handlesSelf);
        // An AdStarted event with an empty payload and an AdLog event carrying only a type are
        // both rejected.
        assertThrows(IllegalArgumentException.class,
                () -> new VpaidEvent(new JSONObject("{\"type\":\"AdStarted\",\"handlesSelf\":false,\"payload\":\"\"}")));
        assertThrows(IllegalArgumentException.class, () -> new VpaidEvent(new JSONObject("{\"type\":\"AdLog\"}")));
    }

    @Test
    public void adSizeFitsTheBoundsKeepingItsAspect() {
        int[] size = new int[2];
        // The natural size is 640 by 360.
        AdSizeCalculator calculator = new AdSizeCalculator(640, 360, true, false, 1000, 1000);
        // Under AT_MOST 320 by 480 the width is capped at 320 and the height follows the aspect,
        // 320 × 360 / 640 = 180.
        calculator.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(480, MeasureSpec.AT_MOST), size);
        assertArrayEquals(new int[]{320, 180}, size);
        // With no limits the natural size is kept.
        calculator.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), size);
        assertArrayEquals(new int[]{640, 360}, size);
        // EXACTLY specs win over the aspect.
        calculator.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), size);
        assertArrayEquals(new int[]{300, 300}, size);
        // The output array must have two slots.
        assertThrows(IllegalArgumentException.class, () -> calculator.measure(0, 0, new int[1]));
    }

    /** The prepare watchdog: its first expiry retries and restarts it, its second times out. */
    @Test
    public void watchdogRetriesOnceThenTimesOut() {
        List<String> ran = new ArrayList<>();
        RepeatingTimer watchdog = new RepeatingTimer(() -> ran.add("retry"), () -> ran.add("timeout"), new Handler(Looper.getMainLooper()));
        DelayedTask first = watchdog.timer;
        // The first task's pending timer is cancelled so only the manual tick calls fire.
        first.timer.cancel();
        watchdog.tick();
        // The first tick retries and replaces the task with a new one.
        assertNotSame(first, watchdog.timer);
        watchdog.timer.timer.cancel();
        watchdog.tick();
        // The callbacks go through the main-looper handler, so they show up in ran only after the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("retry", "timeout"), ran);
    }
}
