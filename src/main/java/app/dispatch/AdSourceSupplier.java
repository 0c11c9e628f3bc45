/*
 * Supplies the result of source.t(), calling it again on each get.
 */
package app.dispatch;

import com.zalnenor.android.min.d4_2;
import com.zalnenor.android.min.f7_2;

public final class AdSourceSupplier implements f7_2 {
    public final int selector;
    public final d4_2 source;

    public AdSourceSupplier(d4_2 appCore, int n) {
        this.selector = n;
        this.source = appCore;
    }

    @Override
    public final Object get() {
        // Selectors 0, 2 and 3 have their own branches, yet they and every other value return the
        // same call, so the selector does not change the result.
        switch (this.selector) {
            case 0: {
                return this.source.t();
            }
            case 2: {
                Object object = this.source.t();
                return object;
            }
            case 3: {
                Object object = this.source.t();
                return object;
            }
        }
        return this.source.t();
    }
}
