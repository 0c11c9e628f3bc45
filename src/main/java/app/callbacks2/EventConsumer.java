/*
 * Forwards a consumed value to the held g9_2. Mode 0 passes it as a c9_2 to the static g9_2.e, and
 * any other mode passes it as a String to the instance method b.
 */
package app.callbacks2;

import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.c9_2;
import com.zalnenor.android.min.g9_2;

public final class EventConsumer implements c7_2 {
    public final int mode;
    public final g9_2 target;

    public EventConsumer(final g9_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                this.target.b((String) o);
                return;
            }
            case 0: {
                g9_2.e(this.target, (c9_2) o);
                return;
            }
        }
    }
}
