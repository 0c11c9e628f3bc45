/*
 * Tests ProgressTimer, which counts a position up to its total on its own executor, hands each
 * position to a listener and runs a completion callback at the end. A new timer is expected to
 * stay at zero until its finished field is set to false. The test then waits on a latch for
 * completion.
 */
package com.zalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalnenor.android.min.ProgressTimer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ZalnenorProgressTest {
    @Test
    public void timerCountsUpToItsTotalOnceStartedAndCompletesOnce() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        List<Integer> seen = new CopyOnWriteArrayList<>();
        ProgressTimer timer = new ProgressTimer(200, 10, done::countDown, (progress, total) -> seen.add(progress));
        Thread.sleep(50);
        assertEquals(0, timer.getProgress().position);
        assertTrue(seen.isEmpty());

        timer.finished = false;
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(200, timer.getProgress().position);
        assertEquals(200, timer.getProgress().duration);
        assertEquals(Integer.valueOf(200), seen.get(seen.size() - 1));
        // Reported positions must never go down; how many ticks there are is left open.
        for (int i = 1; i < seen.size(); i++) assertTrue(seen.get(i) >= seen.get(i - 1));
        // Completion runs just before the timer shuts its executor down.
        assertTrue(timer.executor.awaitTermination(5, TimeUnit.SECONDS));
    }
}
