/*
 * Calls a static method with three arguments: first and second are captured at construction and
 * the third is supplied to accept. The selector fixes both the method and the casts, so first and
 * second must have been built with the types that selector expects. For example, selector 1 passes
 * a String, a FeedAdError and the accepted FeedAdListener to j1_2.a. Selectors from 6 up, and
 * negative ones, reach za_2.a with the accepted value uncast.
 */
package app.dispatch;

import android.graphics.Bitmap;

import com.zalnenor.android.FeedAdError;
import com.zalnenor.android.FeedAdListener;
import com.zalnenor.android.min.b9_2;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.d7_2;
import com.zalnenor.android.min.j1_2;
import com.zalnenor.android.min.o8_2;
import com.zalnenor.android.min.oa_2;
import com.zalnenor.android.min.q3_2;
import com.zalnenor.android.min.u2_2;
import com.zalnenor.android.min.w6_2;
import com.zalnenor.android.min.w7_2;
import com.zalnenor.android.min.za_2;

public final class TripleConsumer implements c7_2 {
    public final int selector;
    /**
     * Held as Object; a type that does not match the selector's cast fails only when accept is
     * called.
     */
    public final Object first;
    public final Object second;

    public TripleConsumer(int n, Object object, Object object2) {
        this.selector = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void accept(Object object) {
        switch (this.selector) {
            case 0: {
                com.zalnenor.android.core.c.j((com.zalnenor.android.core.c)this.first, (b9_2) this.second, (oa_2) object);
                return;
            }
            case 1: {
                j1_2.a((String)this.first, (FeedAdError)this.second, (FeedAdListener)object);
                return;
            }
            case 2: {
                o8_2.a((o8_2)this.first, (c7_2)this.second, (Boolean)object);
                return;
            }
            case 3: {
                u2_2.g((u2_2)this.first, (com.zalnenor.android.min.z_2)this.second, (Bitmap)object);
                return;
            }
            case 4: {
                w6_2.b((w6_2)this.first, (b9_2) this.second, (com.zalnenor.android.min.c) object);
                return;
            }
            case 5: {
                w7_2.c((w7_2)this.first, (String) this.second, (q3_2.a_2) object);
                return;
            }
        }
        za_2.a((za_2)this.first, (d7_2)this.second, object);
    }
}
