/*
 * Passes each accepted value, together with the captured s_2, to a static handler chosen by
 * selector. Selector 0 uses FeedAdService.a with a w1_2, and every other value uses core.c.a with
 * a t7_2.
 */
package app.dispatch;

import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.t7_2;
import com.zalnenor.android.min.w1_2;

public final class ServiceConsumer implements c7_2 {
    public final int selector;
    public final com.zalnenor.android.min.s_2 sink;

    public ServiceConsumer(com.zalnenor.android.min.s_2 adHandler, int n) {
        this.selector = n;
        this.sink = adHandler;
    }

    @Override
    public final void accept(Object object) {
        switch (this.selector) {
            case 0: {
                FeedAdService.a(this.sink, (w1_2) object);
                return;
            }
            default: {
                com.zalnenor.android.core.c.a(this.sink, (t7_2) object);
            }
        }
    }
}
