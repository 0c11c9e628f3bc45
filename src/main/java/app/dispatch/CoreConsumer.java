/*
 * Feeds each accepted value into a method of the captured core.c instance, with the selector
 * choosing both method and cast. Selector 0 goes to b with an s_2, 1 to a with an l1_2.b_2, 2 to a
 * with an m6_2.a_2 and 4 to c with a b9_2.
 */
package app.dispatch;

import com.zalnenor.android.min.b9_2;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.k1_2;
import com.zalnenor.android.min.l1_2;
import com.zalnenor.android.min.m6_2;

public final class CoreConsumer implements c7_2 {
    public final int selector;
    public final com.zalnenor.android.core.c core;

    public CoreConsumer(com.zalnenor.android.core.c coreHelper, int n) {
        this.selector = n;
        this.core = coreHelper;
    }

    @Override
    public final void accept(Object object) {
        switch (this.selector) {
            case 0: {
                this.core.b((com.zalnenor.android.min.s_2) object);
                return;
            }
            case 1: {
                this.core.a((l1_2.b_2) object);
                return;
            }
            case 2: {
                this.core.a((m6_2.a_2) object);
                return;
            }
            case 3: {
                this.core.b((k1_2) object);
                return;
            }
            case 4: {
                this.core.c((b9_2) object);
                return;
            }
            // Selector 3 and every unlisted value, such as 5 or -1, end up calling b with a k1_2.
            default: {
                this.core.b((k1_2) object);
                return;
            }
        }
    }
}
