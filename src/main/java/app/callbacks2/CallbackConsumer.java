/*
 * Routes an incoming value to a static handler on one of three owner types, passing along two
 * captured values and a forwarded callback so the handler can finish work begun elsewhere. The
 * owner, the two captured values and the mode are fixed at construction and must match the casts
 * of the branch the mode selects.
 */
package app.callbacks2;

import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.g2_2;
import com.zalnenor.android.min.j7;
import com.zalnenor.android.min.q5_2;
import com.zalnenor.android.min.u2_2;
import com.zalnenor.android.min.v_2;
import com.iab.omid.library.feedad.adsession.Partner;

import java.net.URI;

public final class CallbackConsumer implements c7_2 {
    public final c7_2 callback;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int mode;
    
    public CallbackConsumer(final Object owner, final Object first, final Object second, final c7_2 callback, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }
    
    @Override
    public final void accept(final Object o) {
        // Mode 0 treats the input as an Exception for g2_2.g, and mode 1 treats it as a v_2 for
        // q5_2.a. Any other mode goes to u2_2.m, where first must be a j7 and second a URI.
        switch (this.mode) {
            default: {
                u2_2.m((u2_2)this.owner, (j7)this.first, (URI)this.second, this.callback, (Exception)o);
                return;
            }
            case 1: {
                q5_2.a((q5_2)this.owner, (URI)this.first, (Partner)this.second, this.callback, (v_2)o);
                return;
            }
            case 0: {
                g2_2.g((g2_2)this.owner, (j7)this.first, (String)this.second, this.callback, (Exception)o);
                return;
            }
        }
    }
}
