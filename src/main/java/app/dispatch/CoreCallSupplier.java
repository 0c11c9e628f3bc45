/*
 * Defers a call on a captured core.c instance until get, handing it to one of three static methods
 * of that class.
 */
package app.dispatch;

import com.zalnenor.android.min.f7_2;

public final class CoreCallSupplier implements f7_2 {
    public final int selector;
    public final com.zalnenor.android.core.c core;

    public CoreCallSupplier(com.zalnenor.android.core.c coreHelper, int n) {
        this.selector = n;
        this.core = coreHelper;
    }

    @Override
    public final Object get() {
        // Selector 0 calls c.b, 1 calls c.l, and any other value, negatives included, calls c.m.
        switch (this.selector) {
            case 0: {
                Object object = com.zalnenor.android.core.c.b(this.core);
                return object;
            }
            case 1: {
                Object object = com.zalnenor.android.core.c.l(this.core);
                return object;
            }
        }
        Object object = com.zalnenor.android.core.c.m(this.core);
        return object;
    }
}
