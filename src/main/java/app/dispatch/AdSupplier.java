/*
 * Supplies the value of source.a() on demand, with a fresh call on each get rather than a cached
 * result.
 */
package app.dispatch;

import com.zalnenor.android.min.f7_2;

public final class AdSupplier implements f7_2 {
    public final int selector;
    public final com.zalnenor.android.min.k_2 source;

    public AdSupplier(com.zalnenor.android.min.k_2 adIdProvider, int n) {
        this.selector = n;
        this.source = adIdProvider;
    }

    @Override
    public final Object get() {
        // Branches 0 to 3 and the fallback all return source.a(), so any selector, out-of-range
        // ones included, gives the same value.
        switch (this.selector) {
            case 0: {
                return this.source.a();
            }
            case 1: {
                Object object = this.source.a();
                return object;
            }
            case 2: {
                Object object = this.source.a();
                return object;
            }
            case 3: {
                Object object = this.source.a();
                return object;
            }
        }
        return this.source.a();
    }
}
