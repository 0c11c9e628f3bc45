package app.callbacks2;

import com.zalnenor.android.min.z5_2;

/**
 * Holds static helpers only.
 */
public abstract class ValueUtils {
    // Returns the source's value, or the fallback when that value is null.
    public static Object valueOrDefault(final z5_2 source, final Object o) {
        final Object valueFrom = source.a();
        if (valueFrom != null) {
            return valueFrom;
        }
        return o;
    }
}
