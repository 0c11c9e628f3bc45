/*
 * Copies every entry of each consumed Map into the held map, overwriting keys that are already
 * present. The switch has only a default branch, so the mode does not affect the result.
 */
package app.callbacks2;

import com.zalnenor.android.min.c7_2;

import java.util.HashMap;
import java.util.Map;

public final class MapMerger implements c7_2 {
    public final Map target;
    public final int mode;

    public MapMerger(final int mode, final HashMap target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object value) {
        switch (this.mode) {
            default: {
                this.target.putAll((Map) value);
            }
        }
    }
}
