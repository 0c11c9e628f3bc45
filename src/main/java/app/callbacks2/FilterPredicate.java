/*
 * Tests a w3_2 value against a captured x3_2 owner, b9_2 source and list through one of two static
 * x3_2 checks, so the same context can back two different filters.
 */
package app.callbacks2;

import com.zalnenor.android.min.b9_2;
import com.zalnenor.android.min.e7_2;
import com.zalnenor.android.min.w3_2;
import com.zalnenor.android.min.x3_2;

import java.util.ArrayList;

public final class FilterPredicate implements e7_2 {
    public final ArrayList items;
    public final b9_2 source;
    public final x3_2 owner;
    public final int mode;

    public FilterPredicate(final x3_2 owner, final b9_2 source, final ArrayList items, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.source = source;
        this.items = items;
    }

    @Override
    public final boolean test(final Object value) {
        // Mode 0 uses x3_2.e and every other mode uses x3_2.b. The list is held by reference, so
        // later tests see any changes made to it after construction.
        switch (this.mode) {
            default: {
                return x3_2.b(this.owner, this.source, this.items, (w3_2) value);
            }
            case 0: {
                return x3_2.e(this.owner, this.source, this.items, (w3_2) value);
            }
        }
    }
}
