/*
 * Forwards consumed values to overloads on a held k0_2, with one mode for each accepted argument
 * type. Two modes both take a Boolean but reach different methods.
 */
package app.callbacks2;

import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.h_2;
import com.zalnenor.android.min.k0_2;
import com.zalnenor.android.min.l1_2;
import com.zalnenor.android.min.m6_2;
import com.zalnenor.android.min.ya;

public final class EventDispatcher implements c7_2 {
    public final int mode;
    public final k0_2 target;

    public EventDispatcher(final k0_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // Modes 0 to 3 cast to ya.a_2, m6_2.a_2, l1_2.b_2 and h_2 for the a overloads. Mode 4
        // sends a Boolean to b, and any other mode sends the Boolean to a instead.
        switch (this.mode) {
            default: {
                this.target.a((Boolean) o);
                return;
            }
            case 4: {
                this.target.b((Boolean) o);
                return;
            }
            case 3: {
                this.target.a((h_2) o);
                return;
            }
            case 2: {
                this.target.a((l1_2.b_2) o);
                return;
            }
            case 1: {
                this.target.a((m6_2.a_2) o);
                return;
            }
            case 0: {
                this.target.a((ya.a_2) o);
                return;
            }
        }
    }
}
