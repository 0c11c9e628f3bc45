/*
 * Applies a three-argument static call to one input, with two arguments captured at construction
 * and their types fixed by selector. Selector 0 treats owner as FeedAdService and argument as k_2,
 * applied to a Tags$GetNativeTagResponse. Selector 1 uses a d4_2 owner with the same argument and
 * input types. Any other selector calls t5_2.a with a j_2 owner, a z1_2 argument and a j_2.a_2
 * input.
 */
package app.dispatch;

import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.d4_2;
import com.zalnenor.android.min.d7_2;
import com.zalnenor.android.min.t5_2;
import com.zalnenor.android.min.z1_2;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

public final class TagMapper implements d7_2 {
    public final int selector;
    public final Object owner;
    public final Object argument;

    public TagMapper(int n, Object object, Object object2) {
        this.selector = n;
        this.owner = object;
        this.argument = object2;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.selector) {
            case 0: {
                return FeedAdService.a((FeedAdService)this.owner, (com.zalnenor.android.min.k_2)this.argument, (Tags$GetNativeTagResponse)object);
            }
            case 1: {
                return com.zalnenor.android.core.c.a((d4_2)this.owner, (com.zalnenor.android.min.k_2)this.argument, (Tags$GetNativeTagResponse)object);
            }
        }
        return t5_2.a((com.zalnenor.android.min.j_2)this.owner, (z1_2)this.argument, (com.zalnenor.android.min.j_2.a_2)object);
    }
}
