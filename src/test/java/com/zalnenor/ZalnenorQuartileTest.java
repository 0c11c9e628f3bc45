/*
 * Tests QuartileTracker, which turns playback positions of an ad into tracking events, and
 * TimeParser, which reads offsets as milliseconds. The tracker reads Tracker entries per
 * ErrorLevel from the ad's verifications map. It passes each event to a callback with its type,
 * its time in milliseconds and the trackers that match. Positions arrive as success callbacks, and
 * onFinished emits whatever is still pending.
 */
package com.zalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.zalnenor.android.min.AdResponseData;
import com.zalnenor.android.min.AdSlot;
import com.zalnenor.android.min.ErrorLevel;
import com.zalnenor.android.min.IdentityPair;
import com.zalnenor.android.min.MediaFile;
import com.zalnenor.android.min.NotVastException;
import com.zalnenor.android.min.QuartileTracker;
import com.zalnenor.android.min.RequestCallbacks;
import com.zalnenor.android.min.TimeParser;
import com.zalnenor.android.min.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ZalnenorQuartileTest {
    private static Tracker tracker(ErrorLevel type, String offset) {
        return new Tracker() {
            @Override public ErrorLevel getType() { return type; }
            @Override public String getOffset() { return offset; }
        };
    }

    private static AdResponseData ad(long duration, Map<ErrorLevel, List<Tracker>> trackers) {
        return new AdResponseData() {
            @Override public Map<ErrorLevel, List<Tracker>> getVerifications() { return trackers; }
            @Override public List<MediaFile> getMediaFiles() { return null; }
            @Override public String getClickUrl() { return null; }
            @Override public String getAdId() { return null; }
            @Override public long getSkipOffset() { return -1; }
            @Override public Collection<IdentityPair> getTrackers() { return null; }
            @Override public List<AdSlot> getVerificationResources() { return null; }
            @Override public long getDuration() { return duration; }
            @Override public String getSessionId() { return null; }
        };
    }

    @Test
    public void eventsFireOnceWhenPlaybackReachesTheirTime() {
        Tracker start = tracker(ErrorLevel.start, null);
        Tracker at5s = tracker(ErrorLevel.progress, "00:00:05");
        Tracker half = tracker(ErrorLevel.timeSpentViewing, "50%");
        Map<ErrorLevel, List<Tracker>> trackers = new HashMap<>();
        trackers.put(ErrorLevel.start, Arrays.asList(start));
        // Only the tracker with a readable offset is expected in the progress event; the null and
        // unreadable offsets fire nothing of their own.
        trackers.put(ErrorLevel.progress, Arrays.asList(at5s, tracker(ErrorLevel.progress, null), tracker(ErrorLevel.progress, "soon")));
        trackers.put(ErrorLevel.timeSpentViewing, Arrays.asList(half));
        List<String> fired = new ArrayList<>();
        QuartileTracker quartiles = new QuartileTracker(ad(20000, trackers),
                e -> fired.add(e.type + "@" + e.time + "x" + e.items.size()));

        // At 6000 of 20000 ms, the start at 0, the progress offset at 5000 and the first quartile
        // at 5000 (a quarter of 20000) have all been passed, so each fires once.
        quartiles.accept(new RequestCallbacks.SuccessCallback(6000, 20000));
        // Moving back to 4000 fires nothing, since events that have fired are not repeated.
        quartiles.accept(new RequestCallbacks.SuccessCallback(4000, 20000));
        fired.sort(null);
        assertEquals(Arrays.asList("firstQuartile@5000x0", "progress@5000x1", "start@0x1"), fired);

        fired.clear();
        // onFinished fires what was never reached; the 50% offset of the timeSpentViewing tracker
        // resolves to 10000, the same time as the midpoint.
        quartiles.onFinished();
        fired.sort(null);
        assertEquals(Arrays.asList("complete@20000x0", "midpoint@10000x0", "thirdQuartile@15000x0", "timeSpentViewing@10000x1"), fired);
    }

    @Test
    public void vastOffsetsReadAsMilliseconds() throws Exception {
        // One hour, two minutes and 3.5 seconds is 3600000 + 120000 + 3000 + 500 = 3723500 ms.
        assertEquals(3_723_500L, TimeParser.parse("01:02:03.5", 0));
        // A percentage is taken of the duration: 25% of 10000 is 2500.
        assertEquals(2500L, TimeParser.parse("25%", 10000));
        // A bare number is neither a clock time nor a percentage, so parsing throws.
        assertThrows(NotVastException.class, () -> TimeParser.parse("12", 10000));
    }
}
