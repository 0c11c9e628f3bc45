/*
 * Tests shared helpers against the first-call, ordering, null and empty cases that their callers
 * depend on, with one test for each group of related helpers.
 */
package com.zalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalnenor.android.min.CacheBusterParam;
import com.zalnenor.android.min.Checks;
import com.zalnenor.android.min.CollectionUtils;
import com.zalnenor.android.min.IdentityPair;
import com.zalnenor.android.min.ObjectStream;
import com.zalnenor.android.min.RunnableGate;
import com.zalnenor.android.min.SortedAdSet;
import com.zalnenor.android.min.UniversalAdIdValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ZalnenorUtilsTest {
    @Test
    public void gateLetsOnlyTheFirstRunnableThrough() {
        RunnableGate gate = RunnableGate.create();
        AtomicInteger runs = new AtomicInteger();
        gate.accept((Runnable) runs::incrementAndGet);
        gate.accept((Runnable) runs::incrementAndGet);
        gate.accept((Runnable) runs::incrementAndGet);
        assertEquals(1, runs.get());
    }

    @Test
    public void sortedSetReportsItsHighestKeyedHead() {
        // Items are keyed by length and ordered with a comparator that reverses natural order, so
        // the set runs from the longest item down.
        SortedAdSet<Integer, String> set = new SortedAdSet<>(String::length, (a, b) -> b.compareTo(a));
        List<String> heads = new ArrayList<>();
        // The listener hears the head only when it changes: a lower item or a duplicate reports
        // nothing, and clearing reports null.
        set.addListener(heads::add);
        set.add("bb");
        set.add("a");
        set.add("cccc");
        set.add("a");
        assertEquals(Arrays.asList("cccc", "bb", "a"), new ArrayList<>(set));
        set.remove("cccc");
        set.clear();
        assertEquals(Arrays.asList("bb", "cccc", "bb", null), heads);
    }

    @Test
    public void streamsAndGroupsKeepOrderAndSkipNulls() {
        // The null element must be skipped before the key function runs, since calling length on
        // it would throw.
        HashMap groups = CollectionUtils.groupBy(new ArrayList<>(Arrays.asList("a", null, "bb", "c")), o -> ((String) o).length());
        assertEquals(Arrays.asList("a", "c"), groups.get(1));
        assertEquals(Collections.singletonList("bb"), groups.get(2));

        Comparator<String> byLength = Comparator.comparingInt(String::length);
        // a and b tie on length, so the second comparator decides the order and puts a first.
        assertEquals(Arrays.asList("a", "b", "cc"),
                ObjectStream.of(Arrays.asList("cc", "b", "a")).sorted(byLength, Comparator.naturalOrder()).getItems());
        assertTrue(ObjectStream.of(Arrays.asList(1, 5)).anyMatch(i -> i > 4));
        // A null source acts as an empty stream, so anyMatch is false even for a predicate that
        // always holds.
        assertFalse(ObjectStream.<Integer>of(null).anyMatch(i -> true));

        // With no strings to look for, containsAny counts as true, and containsNone with null
        // counts as true; the last check is false because one of the given strings occurs in the
        // URL.
        assertTrue(Checks.containsAny("https://ads.example/v", Collections.emptyList()));
        assertTrue(Checks.containsNone("https://ads.example/v", null));
        assertFalse(Checks.containsNone("https://ads.example/v", Arrays.asList("other", "example")));
    }

    @Test
    public void queryParamsFormatTheirValues() {
        // Each pair becomes its two parts joined by a space, null or empty parts become unknown,
        // and the pairs are joined by commas.
        UniversalAdIdValue ids = new UniversalAdIdValue(Arrays.asList(new IdentityPair("ad-id.org", "123"), new IdentityPair(null, "")));
        assertEquals("ad-id.org 123,unknown unknown", ids.getValue());
        assertEquals("UNIVERSALADID", ids.getName());
        // An empty list gives null, so no parameter value is formed.
        assertNull(new UniversalAdIdValue(Collections.emptyList()).getValue());
        // The cache buster must parse as an int from 0 up to, but not including, 100000000.
        int buster = Integer.parseInt(new CacheBusterParam().getValue());
        assertTrue(buster >= 0 && buster < 100_000_000);
    }
}
