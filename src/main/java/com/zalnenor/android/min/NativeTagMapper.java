/*
 * Turns a parsed native-tag response plus its AdResponseData into a MediaAdInfo whose verification
 * trackers have been screened. The screening uses the tag config's URL whitelist and blacklist.
 * Each tracker that passes is replaced by a ResolvedTracker built from its type, URL and offset.
 * Each tracker that fails is dropped and handed to the callback supplied at construction. The
 * apply entry point lets the mapper be used as a generic two-argument Reducer.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class NativeTagMapper implements Reducer {

    public final Callback<Tracker> consumer;

    public NativeTagMapper(Callback<Tracker> consumer) {
        this.consumer = consumer;
    }

    /**
     * This static bridge lets callers reach the private filterEvent from outside an instance
     * method.
     */
    public static Tracker filterWith(NativeTagMapper mapper, List whitelist, List blacklist, Tracker tracker) {
        return mapper.filterEvent(whitelist, blacklist, tracker);
    }

    @Override
    public final Object apply(Object response, Object adResponseData) {
        // Both arguments are cast without checks, so other types cause a ClassCastException.
        return toAdModel((Tags$GetNativeTagResponse) response, (AdResponseData) adResponseData);
    }

    public final MediaAdInfo toAdModel(Tags$GetNativeTagResponse tagResponse, AdResponseData adResponseData) {
        List<String> trackerWhitelist = tagResponse.getTag().getConfig().getVastTrackerWhitelistList();
        List<String> trackerBlacklist = tagResponse.getTag().getConfig().getVastTrackerBlacklistList();
        Map<ErrorLevel, List<Tracker>> sanitizedEvents =
                new HashMap<ErrorLevel, List<Tracker>>();

        Set<Map.Entry<ErrorLevel, Collection<Tracker>>> entries =
                adResponseData.getVerifications().entrySet();

        for (Map.Entry<ErrorLevel, Collection<Tracker>> entry : entries) {

            // The tracker collection is copied so that removals and replacements below leave the
            // original AdResponseData collection untouched.
            List<Tracker> activities = new ArrayList<Tracker>(entry.getValue());

            // The list is registered before filtering, so an ErrorLevel whose trackers are all
            // rejected still maps to an empty list.
            sanitizedEvents.put(entry.getKey(), activities);

            // The ListIterator allows removing or replacing the current element while looping,
            // without index bookkeeping.
            for (ListIterator<Tracker> iterator = activities.listIterator(); iterator.hasNext(); ) {
                Tracker activity = iterator.next();

                activity = filterWith(this, trackerWhitelist, trackerBlacklist, activity);

                if (activity == null) {
                    iterator.remove();
                } else {
                    iterator.set(
                            new ResolvedTracker(activity.getType(), activity.getUrl(), activity.getOffset())
                    );
                }
            }
        }

        // The builder starts from adResponseData and then has its events overwritten by the
        // filtered map.
        MediaAdInfo.Builder builder = new MediaAdInfo.Builder(adResponseData);
        builder.events = sanitizedEvents;
        return builder.build();
    }

    private Tracker filterEvent(List whitelist, List blacklist,
                                Tracker tracker) {
        // A tracker passes only when both Checks calls agree against its URL, using the whitelist
        // for containsAny and the blacklist for containsNone.
        boolean passed = Checks.containsAny(tracker.getUrl(), whitelist) && Checks.containsNone(tracker.getUrl(), blacklist);
        if (!passed) {
            // Rejected trackers are reported before null is returned, so the consumer sees every
            // dropped tracker exactly once per call.
            consumer.accept(tracker);
        }
        return passed ? tracker : null;
    }
}
