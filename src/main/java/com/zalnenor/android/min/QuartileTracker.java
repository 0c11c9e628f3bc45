/*
 * Schedules video-playback tracking by grouping tracked verification events into time buckets
 * sorted by offset. The constructor flattens the ad's trackers and assigns each a time. Quartile
 * types get a fixed percent of the duration; the rest get their parsed offset. Trackers without a
 * usable time are dropped, and the remaining ones are merged into one TimeBucket per distinct
 * time. Each quartile is guaranteed a bucket. Progress callbacks (accept, then onFinished) drain
 * buckets whose offset has been reached, sending one TrackingEvent per event type to the consumer.
 * Each bucket is removed once sent.
 */
package com.zalnenor.android.min;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuartileTracker implements ProgressCallback {
    /**
     * Besides the five quartile markers, progress and timeSpentViewing trackers are kept. Their
     * time comes from their own offset, not from a percentage.
     */
    public static final List<ErrorLevel> trackedEvents;
    /**
     * This maps each quartile ErrorLevel to its percent of the ad duration. Only these five types
     * take the percentage path in computeTime.
     */
    public static final HashMap quartilePercents;
    public final List<TimeBucket> buckets;
    public final long duration;
    public final Callback<TrackingEvent> consumer;

    static {
        trackedEvents = Arrays.asList(new ErrorLevel[]{
                ErrorLevel.start,
                ErrorLevel.firstQuartile,
                ErrorLevel.midpoint,
                ErrorLevel.thirdQuartile,
                ErrorLevel.complete,
                ErrorLevel.progress,
                ErrorLevel.timeSpentViewing
        });
        quartilePercents = new HashMap();
        quartilePercents.put(ErrorLevel.start, 0L);
        quartilePercents.put(ErrorLevel.firstQuartile, 25L);
        quartilePercents.put(ErrorLevel.midpoint, 50L);
        quartilePercents.put(ErrorLevel.thirdQuartile, 75L);
        quartilePercents.put(ErrorLevel.complete, 100L);
    }

    public QuartileTracker(AdResponseData adResponseData, Callback<TrackingEvent> consumer) {
        this.duration = adResponseData.getDuration();
        this.consumer = consumer;
        // In the pipeline, negative times mark trackers without a usable offset and are removed by
        // hasTime. The reduce folds the rest into a HashMap keyed by time, so trackers firing at
        // the same moment share one bucket.
        Map<Long, TimeBucket> trackers = (Map<Long, TimeBucket>) ObjectStream
                .flatten(adResponseData.getVerifications())
                .filter(QuartileTracker::isQuartileEvent)
                .map(tracker -> timedEventOf(this, tracker))
                .filter(QuartileTracker::hasTime)
                .reduce((grouped, event) -> addToBucket((HashMap) grouped, (TimedEvent) event), new HashMap());

        // make sure every quartile has a bucket, even without trackers
        Set<Map.Entry<ErrorLevel, Long>> entries = quartilePercents.entrySet();
        for (Map.Entry<ErrorLevel, Long> entry : entries) {
            Long offset = entry.getValue();
            // This repeats computeTime's float arithmetic, so the keys land on the same buckets.
            // For example, with duration 30000, midpoint gives 50 / 100 * 30000 = 15000.
            Long time = (long) ((((float) offset) / 100.0f) * ((float) duration));
            ErrorLevel event = entry.getKey();
            TimeBucket bucket = trackers.get(time);
            if (bucket == null) {
                bucket = new TimeBucket(time);
                trackers.put(time, bucket);
            }
            // An empty list is added when a quartile had no trackers, so that quartile still
            // produces a TrackingEvent when its time is reached.
            if (bucket.eventsByType.containsKey(event) == false) {
                bucket.eventsByType.put(event, new ArrayList());
            }
        }

        // Buckets are ordered by ascending offset, which flushUpTo relies on to stop at the first
        // bucket still in the future. The list comes from an ArrayList copy, so its iterator
        // supports remove.
        this.buckets = ObjectStream.of(new ArrayList<>(trackers.values())).sorted(QuartileTracker::compareByOffset).getItems();
    }

    public static TimedEvent timedEventOf(QuartileTracker quartileTracker, Tracker tracker) {
        return quartileTracker.computeTime(tracker);
    }

    /**
     * Quartile types take their percent of duration. Other types parse their offset text with
     * TimeParser against the duration. A missing or unparsable offset yields -1, which the
     * constructor's hasTime filter then discards.
     */
    private TimedEvent computeTime(Tracker tracker) {
        long time;
        HashMap hashMap = QuartileTracker.quartilePercents;
        long duration = this.duration;
        if (hashMap.keySet().contains(tracker.getType())) {
            time = (long) (((Long) hashMap.get(tracker.getType())).longValue() / 100.0f * ((float) duration));

        } else {
            if (tracker.getOffset() != null) {
                try {
                    time = TimeParser.parse(tracker.getOffset(), duration);
                } catch (NotVastException e) {
                    time = -1;
                }
            } else {
                time = -1;
            }
        }
        return new TimedEvent(time, tracker);
    }

    @Override
    public final void accept(RequestCallbacks.SuccessCallback event) {
        // The reported playback position is compared against bucket offsets, which are in the same
        // units as duration.
        flushUpTo(event.position);
    }

    public static boolean isQuartileEvent(Tracker tracker) {
        return trackedEvents.contains(tracker.getType());
    }

    public static boolean hasTime(TimedEvent event) {
        return event.time >= 0L;
    }

    /**
     * The passed map is changed in place and also returned, which lets it serve as the reduce
     * accumulator. Buckets and per-type lists are created on first use.
     */
    public static HashMap addToBucket(final HashMap buckets, final TimedEvent timedEvent) {
        TimeBucket bucket = (TimeBucket) buckets.get(timedEvent.time);

        if (bucket == null) {
            bucket = new TimeBucket(timedEvent.time);
            buckets.put(timedEvent.time, bucket);
        }

        List list = (List) bucket.eventsByType.get(timedEvent.item.getType());

        if (list == null) {
            list = new ArrayList();
            bucket.eventsByType.put(timedEvent.item.getType(), list);
        }

        list.add(timedEvent.item);

        return buckets;
    }

    public static int compareByOffset(TimeBucket o1, TimeBucket o2) {
        return (Long.valueOf(o1.offset)).compareTo(o2.offset);
    }

    public static final class TimedEvent {
        public final long time;
        public final Tracker item;

        public TimedEvent(long time, Tracker item) {
            this.time = time;
            this.item = item;
        }
    }

    public static final class TimeBucket {
        public final long offset;
        public final HashMap eventsByType;

        public TimeBucket(long l) {
            this.offset = l;
            this.eventsByType = new HashMap();
        }
    }

    public static final class TrackingEvent {
        public final ErrorLevel type;
        public final long time;
        public final long bucketDuration;
        public final List<Tracker> items;

        public TrackingEvent(ErrorLevel type, long time, long duration, List<Tracker> items) {
            this.type = type;
            this.time = time;
            this.bucketDuration = duration;
            this.items = items;
        }
    }

    /**
     * Because the buckets are sorted, every bucket at or before position is sent and removed, and
     * the loop stops at the first later one. For example, with buckets at 0, 7500 and 15000 and
     * position 8000, the first two are sent. A repeated position sends nothing new.
     */
    public final void flushUpTo(int position) {
        Iterator<TimeBucket> iterator = buckets.iterator();
        while (iterator.hasNext()) {
            TimeBucket bucket = iterator.next();

            if (bucket.offset <= (long) position) {
                Iterator iterator1 = bucket.eventsByType.entrySet().iterator();

                while (iterator1.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator1.next();

                    // Each event type in the bucket becomes its own TrackingEvent carrying the
                    // bucket offset and the total duration.
                    consumer.accept(new TrackingEvent((ErrorLevel) entry.getKey(), bucket.offset, duration, (List) entry.getValue()));
                }
                iterator.remove();
            } else {
                return;
            }

        }

    }

    @Override
    public final void onFinished() {
        // Finishing flushes up to the full duration, which releases every remaining bucket,
        // including the one for complete.
        flushUpTo((int) duration);
    }
}
