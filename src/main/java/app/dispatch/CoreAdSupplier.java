/*
 * Supplies source.f() from the captured a_2 each time get runs.
 */
package app.dispatch;

import com.zalnenor.android.min.f7_2;

public final class CoreAdSupplier implements f7_2 {
    public final int selector;
    public final com.zalnenor.android.core.a_2 source;

    public CoreAdSupplier(com.zalnenor.android.core.a_2 feedAdCore, int n) {
        this.selector = n;
        this.source = feedAdCore;
    }

    @Override
    public final Object get() {
        // Selector 0, selector 2 and every other value all return source.f(), so the selector
        // makes no difference to the result.
        switch (this.selector) {
            case 0: {
                return this.source.f();
            }
            case 2: {
                Object object = this.source.f();
                return object;
            }
        }
        return this.source.f();
    }
}
