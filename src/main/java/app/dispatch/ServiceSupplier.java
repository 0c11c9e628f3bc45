/*
 * Produces a value from a static factory each time get runs, choosing the factory by selector and
 * capturing no other state. Selectors 0 to 3 call static methods of FeedAdService, core.a_2 and
 * core.c, and 5 to 9 those of k_2, l1_2, n8_2 and o9_2. Anything else, negatives included, calls
 * r9_2.a.
 */
package app.dispatch;

import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.f7_2;
import com.zalnenor.android.min.l1_2;
import com.zalnenor.android.min.n8_2;
import com.zalnenor.android.min.o9_2;
import com.zalnenor.android.min.r9_2;

import java.util.Calendar;

public final class ServiceSupplier implements f7_2 {
    public final int selector;

    public ServiceSupplier(int n) {
        this.selector = n;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0: {
                Object object = FeedAdService.c();
                return object;
            }
            case 1: {
                Object object = com.zalnenor.android.core.a_2.i();
                return object;
            }
            case 2: {
                Object object = com.zalnenor.android.core.a_2.k();
                return object;
            }
            case 3: {
                Object object = com.zalnenor.android.core.c.d();
                return object;
            }
            case 4: {
                // Calendar.getInstance gives a new Calendar set to the current time in the default
                // time zone and locale, so each get yields a separate object.
                Object object = Calendar.getInstance();
                return object;
            }
            case 5: {
                Object object = com.zalnenor.android.min.k_2.b();
                return object;
            }
            case 6: {
                Object object = l1_2.j();
                return object;
            }
            case 7: {
                Object object = l1_2.i();
                return object;
            }
            case 8: {
                Object object = n8_2.a();
                return object;
            }
            case 9: {
                Object object = o9_2.j();
                return object;
            }
        }
        Object object = r9_2.a();
        return object;
    }
}
