/*
 * Plain JVM tests, without Robolectric, for small Tappx value and utility classes: range checks in
 * AdRequestData, size-bounded reuse in ByteArrayPool, pause buffering in PendingTaskQueue, clamped
 * progress in ProgressTracker, ordering of TimedTrackingEvent and truncation in StringUtils. Each
 * test builds a fresh object and checks the result after each call in turn, so the sequences also
 * pin how earlier calls affect later results.
 */
package com.tappx.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Rules of the tappx files that need no Android runtime. */
public class TappxRulesTest {

    @Test
    public void adRequestDataKeepsOnlyValuesInRange() {
        AdRequestData data = new AdRequestData();
        // -1 is the unset value; 120 is accepted, but 121 resets the age to -1 rather than keeping
        // the earlier 120.
        assertEquals(-1, data.getAge());
        data.setAge(120);
        assertEquals(120, data.getAge());
        data.setAge(121);
        assertEquals(-1, data.getAge());
        // 1899 is rejected back to -1, and 2000 is accepted.
        data.setYear(1899);
        assertEquals(-1, data.getYear());
        data.setYear(2000);
        assertEquals(2000, data.getYear());
        data.setPlacement("p");
        data.setCategory("c");
        data.setAdvertiserId("a");
        assertEquals("p", data.getPlacement());
        assertEquals("c", data.getCategory());
        assertEquals("a", data.getAdvertiserId());
        // A new request defaults to LoadMode.REAL.
        assertEquals(AdRequestData.LoadMode.REAL, data.getMode());
    }

    @Test
    public void byteArrayPoolReusesTheSmallestFitAndEvictsTheOldest() {
        ByteArrayPool pool = new ByteArrayPool(30);
        byte[] big = new byte[20];
        byte[] small = new byte[8];
        pool.put(big);
        pool.put(small);
        // A 5-byte request gets the 8-byte array, the smallest held one that fits, rather than the
        // 20-byte one.
        assertSame(small, pool.getBuf(5));
        // getBuf took small out of the pool, so putting it back brings the held total to 20 + 8 =
        // 28 bytes before the 10-byte put.
        pool.put(small);
        pool.put(new byte[10]);   // 38 bytes held: the oldest, big, goes
        // After the eviction only the 8- and 10-byte arrays remain and neither fits 15, so a new
        // array is returned.
        assertNotSame(big, pool.getBuf(15));
        pool.put(new byte[31]);   // over the limit: dropped
        // No held array fits 12 bytes, so getBuf returns a new array of exactly the requested
        // length.
        assertEquals(12, pool.getBuf(12).length);
    }

    @Test
    public void pendingTaskQueueBuffersWhilePaused() {
        PendingTaskQueue queue = new PendingTaskQueue();
        List<String> ran = new ArrayList<>();
        // While the queue is not paused, enqueue runs the task at once.
        queue.enqueue(() -> ran.add("a"));
        queue.pause();
        queue.enqueue(() -> ran.add("b"));
        assertEquals(List.of("a"), ran);
        // resume runs the task that was buffered during the pause.
        queue.resume();
        assertEquals(List.of("a", "b"), ran);
    }

    @Test
    public void progressIsTheClampedFractionOfTheDuration() {
        float[] last = new float[1];
        ProgressTracker tracker = new ProgressTracker(progress -> last[0] = progress);
        // Before a duration is set, progress reports 0 instead of dividing by zero.
        tracker.updateProgress(500);
        assertEquals(0f, last[0], 0f);
        tracker.setDuration(1000);
        // 250 of 1000 ms gives 0.25, and 3000 of 1000 ms is clamped to 1.
        tracker.updateProgress(250);
        assertEquals(0.25f, last[0], 0f);
        tracker.updateProgress(3000);
        assertEquals(1f, last[0], 0f);
    }

    @Test
    public void timedTrackingEventsSortByOffset() {
        List<TimedTrackingEvent> events = new ArrayList<>(List.of(
                new TimedTrackingEvent("u2", 1500), new TimedTrackingEvent("u1", 200)));
        // Sorting puts 200 ms before 1500 ms, the reverse of insertion order.
        Collections.sort(events);
        assertEquals("200ms: u1", events.get(0).toString());
        assertEquals("1500ms: u2", events.get(1).toString());
    }

    @Test
    public void stringUtilsTruncatesTo256AndBlankIsNull() {
        // A blank string gives null, a 300-character string is cut to length 256, and a short one
        // passes through unchanged.
        assertNull(StringUtils.truncate("  "));
        assertEquals(256, StringUtils.truncate("x".repeat(300)).length());
        assertEquals("ok", StringUtils.truncate("ok"));
    }
}
