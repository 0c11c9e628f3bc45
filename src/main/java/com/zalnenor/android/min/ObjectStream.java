package com.zalnenor.android.min;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class ObjectStream<T> {
    public final List<T> items;

    public ObjectStream(List<T> items) {
        // The given list is stored as is; only copyOf and the derived operations make new lists.
        this.items = items;
    }

    /**
     * A null input becomes an empty ArrayList, so later operations never meet a null list.
     */
    public static <T> ObjectStream<T> of(List<T> items) {
        return new ObjectStream<T>(items != null
                ? items
                : new ArrayList<T>());
    }

    public final List<T> getItems() {
        return items;
    }

    public static <T> ObjectStream<T> copyOf(Collection<T> items) {
        return new ObjectStream<T>(new ArrayList<T>(items));
    }

    /**
     * An empty list yields null instead of throwing.
     */
    public final T first() {
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * The predicate runs on every item, because map is evaluated fully before the fold, so there
     * is no early exit. An empty stream reduces to the initial FALSE.
     */
    public final boolean anyMatch(final ItemPredicate<T> predicate) {
        return (Boolean) map(predicate::test).reduce((result, item) -> or((Boolean) result, (Boolean) item), Boolean.FALSE);
    }

    /**
     * Item order follows the map's own value iteration order, then each collection's order.
     */
    public static <T> ObjectStream<T> flatten(Map<?, ? extends Collection<T>> itemsMap) {
        ArrayList<T> result = new ArrayList<T>();
        for (Collection<T> item : itemsMap.values()) {
            result.addAll(item);
        }
        return new ObjectStream<T>(result);
    }

    public final ObjectStream<T> filter(ItemPredicate<T> predicate) {
        ArrayList<T> result = new ArrayList<T>();
        for (T item : items) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return new ObjectStream<T>(result);
    }

    public final <U> ObjectStream<U> map(Mapper<T, U> mapper) {
        ArrayList<U> result = new ArrayList<U>(items.size());
        for (T item : items) {
            result.add(mapper.apply(item));
        }
        return new ObjectStream<U>(result);
    }

    /**
     * The reducer is raw, so the accumulator type is fixed only by the caller's casts. With no
     * items, initial is returned unchanged.
     */
    public final Object reduce(BiFunction reducer, Serializable initial) {
        Object result = initial;
        for (T item : items) {
            result = reducer.apply(result, item);
        }
        return result;
    }

    @SafeVarargs
    public final ObjectStream<T> sorted(Comparator<T>... comparators) {
        // Sorting works on a copy, and Collections.sort is stable, so items that tie under every
        // comparator keep their original relative order.
        List<T> result = new ArrayList<T>(items);
        Collections.sort(result, (o1, o2) -> compareWith(comparators, o1, o2));
        return new ObjectStream<T>(result);
    }

    /**
     * Comparators are tried in order and the first non-zero result wins. For example, if the first
     * comparator ties (0) and the second returns -1, the result is -1. An empty array returns 0
     * for everything, which leaves the order untouched.
     */
    public static int compareWith(Comparator[] comparators, Object a, Object b) {
        for (Comparator comparator : comparators) {
            int c = comparator.compare(a, b);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Both arguments are unboxed, so a null value throws a NullPointerException.
     */
    public static Boolean or(Boolean f1, Boolean f2) {
        return f2 || f1;
    }
}
