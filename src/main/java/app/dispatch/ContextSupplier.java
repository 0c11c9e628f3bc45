/*
 * Produces a value from one captured object whose real type is set by the selector. get casts
 * source to that type and calls the matching method: FeedAdService.b for 0 and core.c.a with a
 * String for 1. The remaining listed selectors are za_2.a for 2, a_2.a on an f7_2 for 3, j5_2.v
 * for 4, l8_2.a on an AtomicInteger for 5 and o9_2.a for 6. Any other selector treats source as an
 * Android Context and calls p0_2.a.
 */
package app.dispatch;

import android.content.Context;

import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.f7_2;
import com.zalnenor.android.min.j5_2;
import com.zalnenor.android.min.l8_2;
import com.zalnenor.android.min.o9_2;
import com.zalnenor.android.min.p0_2;
import com.zalnenor.android.min.za_2;

import java.util.concurrent.atomic.AtomicInteger;

public final class ContextSupplier implements f7_2 {
    public final int selector;
    /**
     * Typed as Object; pairing it with the wrong selector throws ClassCastException at get time.
     */
    public final Object source;

    public ContextSupplier(Object object, int n) {
        this.selector = n;
        this.source = object;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0: {
                Object object = ((FeedAdService)this.source).b();
                return object;
            }
            case 1: {
                Object object = com.zalnenor.android.core.c.a((String)this.source);
                return object;
            }
            case 2: {
                Object object = (com.zalnenor.android.min.z_2)((za_2)this.source).a();
                return object;
            }
            case 4: {
                Object object = ((j5_2)this.source).v();
                return object;
            }
            case 5: {
                Object object = l8_2.a((AtomicInteger)this.source);
                return object;
            }
            case 6: {
                Object object = o9_2.a((o9_2)this.source);
                return object;
            }
            case 3: {
                Object object = com.zalnenor.android.min.a_2.a((f7_2)this.source);
                return object;
            }
        }
        Object object = p0_2.a((Context)this.source);
        return object;
    }
}
