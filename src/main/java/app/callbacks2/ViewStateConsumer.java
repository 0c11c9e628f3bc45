/*
 * Passes each consumed value, cast to z_2, to the held u2_2. Mode 0 goes through the static
 * u2_2.h, and any other mode goes through the instance method c.
 */
package app.callbacks2;

import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.u2_2;
import com.zalnenor.android.min.z_2;

public final class ViewStateConsumer implements c7_2 {
    public final int mode;
    public final u2_2 target;

    public ViewStateConsumer(final u2_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                this.target.c((z_2) o);
                return;
            }
            case 0: {
                u2_2.h(this.target, (z_2) o);
                return;
            }
        }
    }
}
