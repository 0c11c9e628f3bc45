/*
 * Maps a Tags$GetNativeTagResponse through the a method of the captured k_2 and returns its
 * result.
 */
package app.dispatch;

import com.zalnenor.android.min.d7_2;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

public final class NativeTagMapper implements d7_2 {
    public final int selector;
    public final com.zalnenor.android.min.k_2 mapper;

    public NativeTagMapper(com.zalnenor.android.min.k_2 adIdProvider, int n) {
        this.selector = n;
        this.mapper = adIdProvider;
    }

    @Override
    public final Object apply(Object object) {
        // A null input passes the cast and reaches mapper.a as null; any other type throws
        // ClassCastException.
        return this.mapper.a((Tags$GetNativeTagResponse) object);
    }
}
