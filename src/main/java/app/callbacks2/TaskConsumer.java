/*
 * Completes an asynchronous step by passing the consumed result, together with an owner and two
 * captured values, to a static handler on g2_2, g9_2 or u2_2. Mode 0 expects a g2_2 owner, a j7
 * and a Runnable, with an f2_2 result. Mode 1 expects a g9_2 owner, an h9_2 and a j9_2, with a
 * c9_2 result. Any other mode expects a u2_2 owner, a j7 and a Runnable, with a Bitmap result.
 */
package app.callbacks2;

import android.graphics.Bitmap;

import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.c9_2;
import com.zalnenor.android.min.f2_2;
import com.zalnenor.android.min.g2_2;
import com.zalnenor.android.min.g9_2;
import com.zalnenor.android.min.h9_2;
import com.zalnenor.android.min.j7;
import com.zalnenor.android.min.j9_2;
import com.zalnenor.android.min.u2_2;

public final class TaskConsumer implements c7_2
{
    public final int mode;
    public final Object owner;
    public final Object first;
    public final Object second;
    
    public TaskConsumer(final int mode, final Object owner, final Object first, final Object second) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                u2_2.l((u2_2)this.owner, (j7)this.first, (Runnable)this.second, (Bitmap)o);
                return;
            }
            case 1: {
                g9_2.c((g9_2)this.owner, (h9_2)this.first, (j9_2)this.second, (c9_2)o);
                return;
            }
            case 0: {
                g2_2.i((g2_2)this.owner, (j7)this.first, (Runnable)this.second, (f2_2)o);
                return;
            }
        }
    }
}
