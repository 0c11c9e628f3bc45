/*
 * Passes a consumed value to an overload of a on the held f9_2, choosing the argument type by
 * mode. Mode 0 casts to c9_2 and any other value casts to d9_2, so a value of the wrong type
 * throws ClassCastException.
 */
package app.callbacks2;

import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.c9_2;
import com.zalnenor.android.min.d9_2;
import com.zalnenor.android.min.f9_2;

public final class DispatchConsumer implements c7_2 {
    public final int mode;
    public final f9_2 target;

    public DispatchConsumer(final f9_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                this.target.a((d9_2) o);
                return;
            }
            case 0: {
                this.target.a((c9_2) o);
                return;
            }
        }
    }
}
