/*
 * Produces a value from a held w6_2 on each get call, with nothing cached. Mode 0 calls its
 * instance method a, mode 1 calls the static w6_2.a, and any other mode calls the static w6_2.e.
 */
package app.callbacks2;

import com.zalnenor.android.min.f7_2;
import com.zalnenor.android.min.w6_2;

public final class StateSupplier implements f7_2 {
    public final int mode;
    public final w6_2 target;

    public StateSupplier(final w6_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            default: {
                return w6_2.e(this.target);
            }
            case 1: {
                return w6_2.a(this.target);
            }
            case 0: {
                return this.target.a();
            }
        }
    }
}
