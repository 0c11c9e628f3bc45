/*
 * Passes each accepted value into the captured FeedAdService, with the selector choosing method
 * and cast. Selector 0 calls b and 2 calls a, each with a k1_2, and 1 calls a with an s_2.
 */
package app.dispatch;

import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.k1_2;
import com.zalnenor.android.min.w1_2;

public final class FeedAdServiceConsumer implements c7_2 {
    public final int selector;
    public final FeedAdService service;

    public FeedAdServiceConsumer(FeedAdService feedAdService, int n) {
        this.selector = n;
        this.service = feedAdService;
    }

    @Override
    public final void accept(Object object) {
        switch (this.selector) {
            case 0: {
                this.service.b((k1_2) object);
                return;
            }
            case 1: {
                this.service.a((com.zalnenor.android.min.s_2) object);
                return;
            }
            case 2: {
                this.service.a((k1_2) object);
                return;
            }
            // Selector 3 and all other values call the static a_2.e_2.a with the service and a
            // w1_2.
            default: {
                com.zalnenor.android.core.a_2.e_2.a(this.service, (w1_2) object);
                return;
            }
        }
    }
}
