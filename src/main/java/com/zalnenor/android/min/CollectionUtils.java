/*
 * Groups list items into a HashMap of ArrayLists keyed by the classifier's result, keeping the
 * list's order within each group.
 */
package com.zalnenor.android.min;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.function.Function;

public final class CollectionUtils {

    public static HashMap groupBy(ArrayList list, Function classifier) {

        Function mapper = CollectionUtils::identity;

        HashMap result = new HashMap<>();

        // Null items and items with a null key are skipped. For example, [a1, null, b1, a2]
        // grouped by first letter gives {a:[a1, a2], b:[b1]}.
        for (Object item : list) {
            Object value = mapper.apply(item);
            if (value == null) {
                continue;
            }

            Object key = classifier.apply(item);
            if (key == null) {
                continue;
            }

            Collection group = (Collection) result.get(key);
            if (group == null) {
                group = new ArrayList<>();
                result.put(key, group);
            }
            group.add(value);
        }

        return result;
    }

    public static <T> T identity(T t) {
        return t;
    }

}
