/*
 * Combines a String and an r8_2 with a captured owner and k_2 through a static call chosen by
 * selector. Selector 0 uses FeedAdService.b with the owner as FeedAdService, and any other value
 * uses core.c.a with the owner as d4_2.
 */
package app.dispatch;

import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.b0_2;
import com.zalnenor.android.min.d4_2;
import com.zalnenor.android.min.r8_2;

import java.net.URISyntaxException;

public final class UrlBiFunction implements b0_2 {
    public final int selector;
    public final Object owner;
    public final com.zalnenor.android.min.k_2 config;

    public UrlBiFunction(Object object, com.zalnenor.android.min.k_2 adIdProvider, int n) {
        this.selector = n;
        this.owner = object;
        this.config = adIdProvider;
    }

    @Override
    public final Object apply(Object object, Object object2) throws URISyntaxException {
        switch (this.selector) {
            case 0: {
                return FeedAdService.b((FeedAdService)this.owner, this.config, (String)object, (r8_2)object2);
            }
        }
        return com.zalnenor.android.core.c.a((d4_2)this.owner, this.config, (String)object, (r8_2)object2);
    }
}
