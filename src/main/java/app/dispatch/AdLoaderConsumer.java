/*
 * Routes one incoming value to a method of the captured l1_2, with the route fixed by the selector
 * given at construction. accept casts the value to the type that route expects. It then either
 * calls a method on target or passes target and the value to a static l1_2 helper. A value of the
 * wrong type throws ClassCastException when accept runs, not when the consumer is built.
 */
package app.dispatch;

import com.zalnenor.android.min.a4_2;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.g8_2;
import com.zalnenor.android.min.k1_2;
import com.zalnenor.android.min.l1_2;
import com.zalnenor.android.min.p6_2;
import com.zalnenor.android.min.ya;

public final class AdLoaderConsumer implements c7_2 {
    public final int selector;
    public final l1_2 target;

    public AdLoaderConsumer(l1_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // Selectors 0 to 9 each have their own branch; 10 and any other value, negatives included,
        // fall to default.
        switch (this.selector) {
            case 0: {
                this.target.b((g8_2) object);
                return;
            }
            case 1: {
                l1_2.a(this.target, (a4_2) object);
                return;
            }
            case 2: {
                this.target.a((ya.a_2) object);
                return;
            }
            case 3: {
                this.target.a((com.zalnenor.android.min.z_2) object);
                return;
            }
            case 4: {
                l1_2.e(this.target, (com.zalnenor.android.min.c) object);
                return;
            }
            case 5: {
                l1_2.b(this.target, (a4_2) object);
                return;
            }
            case 6: {
                l1_2.f(this.target, (k1_2) object);
                return;
            }
            case 7: {
                this.target.a((p6_2.a_2) object);
                return;
            }
            case 8: {
                // Unboxing means a null Boolean throws NullPointerException here, and in the
                // default branch below as well.
                this.target.b(((Boolean) object).booleanValue());
                return;
            }
            case 9: {
                this.target.b((k1_2) object);
                return;
            }
            default: {
                this.target.c(((Boolean) object).booleanValue());
            }
        }
        return;
    }
}
