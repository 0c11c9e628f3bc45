/*
 * Forwards each accepted value, cast to r8_2, to the a method of the captured target.
 */
package app.dispatch;

import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.g1_2;
import com.zalnenor.android.min.na_2;
import com.zalnenor.android.min.r8_2;

public final class ResultConsumer implements c7_2 {
    public final int selector;
    /**
     * Typed as na_2 but filled from a g1_2, so g1_2 must be assignable to na_2.
     */
    public final na_2 target;

    public ResultConsumer(g1_2 adViewController, int n) {
        this.selector = n;
        this.target = adViewController;
    }

    @Override
    public final void accept(Object object) {
        this.target.a((r8_2)object);
    }
}
