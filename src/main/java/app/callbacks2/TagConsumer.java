/*
 * Combines a consumed k9_2 with a tag response and an x6_2.a_2 captured at construction, passing
 * all three to a static x6_2 handler. Mode 0 uses x6_2.a and any other mode uses x6_2.b. The
 * captured pair stays the same for every call.
 */
package app.callbacks2;

import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.k9_2;
import com.zalnenor.android.min.x6_2;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

public final class TagConsumer implements c7_2 {
    public final int mode;
    public final Tags$GetNativeTagResponse response;
    public final x6_2.a_2 params;

    public TagConsumer(final x6_2.a_2 params, final Tags$GetNativeTagResponse response, final int mode) {
        this.mode = mode;
        this.params = params;
        this.response = response;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                x6_2.b(this.params, this.response, (k9_2) o);
                return;
            }
            case 0: {
                x6_2.a(this.params, this.response, (k9_2) o);
                return;
            }
        }
    }
}
