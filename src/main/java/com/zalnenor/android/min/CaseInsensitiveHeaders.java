/*
 * Stores header value lists under lower-cased names, so lookups ignore case. The copy constructor
 * normalises every non-null source key. getFirstValue normalises its query the same way before
 * reading the first value of the matching list.
 */
package com.zalnenor.android.min;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CaseInsensitiveHeaders {
    public final HashMap<String, List<String>> headers;

    public CaseInsensitiveHeaders() {
        headers = new HashMap<>();
    }
    
    public CaseInsensitiveHeaders(Map<String, List<String>> source) {
        this();
        // now lowercase the key for comparisons
        for(final Map.Entry<String, List<String>> entry: source.entrySet()) {
            // Entries with a null name are skipped, so they can never be reached through
            // getFirstValue.
            if(entry.getKey() != null) {
                // If two source keys differ only in case, they map to the same key, and the later
                // entry wins.
                headers.put(
                        (String) normalizeKey(entry.getKey()), entry.getValue());
            }
        }
    }

    /**
     * Takes Object so that values other than strings pass through unchanged; String.toLowerCase
     * uses the default locale.
     */
    public static Object normalizeKey(Object key) {
        if(key instanceof String) {
            return ((String) key).toLowerCase();
        } else {
            return key;
        }
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CaseInsensitiveHeaders other = (CaseInsensitiveHeaders) o;
        // Equality and hash depend only on the normalised map, so two instances built from names
        // that differ only in case compare equal.
        return headers.equals(other.headers);
    }

    @Override public final int hashCode() {
        return headers.hashCode();
    }

    public final String getFirstValue(String key) {
        // Returns null both for an absent name and for a name mapped to an empty list.
        final List<String> result = headers.get((String) normalizeKey(key));
        return result != null && !result.isEmpty() ? result.get(0) : null;
    }
}
