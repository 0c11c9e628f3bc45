/*
 * Adapts a single-argument callback onto one of several methods of a w6_2 instance, choosing the
 * method by an integer fixed at construction. Each call casts the incoming object to the type that
 * method expects and returns nothing.
 */
package app.callbacks2;

import com.zalnenor.android.min.b9_2;
import com.zalnenor.android.min.c;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.k1_2;
import com.zalnenor.android.min.l1_2;
import com.zalnenor.android.min.oa_2;
import com.zalnenor.android.min.w6_2;

public final class ActionConsumer implements c7_2 {
    /**
     * Picks the branch in accept; it is final, so one instance dispatches to the same method on
     * every call.
     */
    public final int mode;
    public final w6_2 target;

    public ActionConsumer(final w6_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // Modes 0 to 3 each pick a specific call, and every other value, negatives included, falls
        // to the default branch that casts to oa_2. An argument of the wrong type throws
        // ClassCastException here.
        switch (this.mode) {
            default: {
                this.target.a((oa_2) o);
                return;
            }
            case 3: {
                w6_2.d(this.target, (c) o);
                return;
            }
            case 2: {
                this.target.b((l1_2.b_2) o);
                return;
            }
            case 1: {
                this.target.a((k1_2) o);
                return;
            }
            case 0: {
                this.target.b((b9_2) o);
                return;
            }
        }
    }
}
