/*
 * Reads one value from a held x0_2 on each get, with the mode choosing the getter: 0 calls v, 1
 * calls y, 2 calls z, 3 calls w, and any other value calls x. Nothing is cached, so each call
 * invokes the getter again.
 */
package app.callbacks2;

import com.zalnenor.android.min.f7_2;
import com.zalnenor.android.min.x0_2;

public final class ValueSupplier implements f7_2 {
    public final int mode;
    public final x0_2 target;

    public ValueSupplier(final x0_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            default: {
                return this.target.x();
            }
            case 0: {
                return this.target.v();
            }
            case 1: {
                return this.target.y();
            }
            case 2: {
                return this.target.z();
            }
            case 3: {
                return this.target.w();
            }
        }
    }
}
