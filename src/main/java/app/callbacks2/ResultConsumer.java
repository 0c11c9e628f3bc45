/*
 * Sends a consumed value to a static g2_2 handler along with the held target. Mode 0 treats the
 * value as an l9_2 for h, and any other mode treats it as an a0_2 for k, so the mode must match
 * the value type.
 */
package app.callbacks2;

import com.zalnenor.android.min.a0_2;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.g2_2;
import com.zalnenor.android.min.l9_2;

public final class ResultConsumer implements c7_2 {
    public final int mode;
    public final g2_2 target;

    public ResultConsumer(final g2_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                g2_2.k(this.target, (a0_2) o);
                return;
            }
            case 0: {
                g2_2.h(this.target, (l9_2) o);
                return;
            }
        }
    }
}
