/*
 * Turns one input into one output, with the conversion set by the selector alone because nothing
 * else is captured. Several branches read a URL from a k9_2, and two take the String value of a
 * Map entry. Two read getReportingShouldSample from a Tags$GetNativeTagResponse, and others hand a
 * List, Collection or Locale to a static helper. Selectors 0 to 2 call static methods of
 * FeedAdService and core.c. An input of the wrong type for the selector throws ClassCastException.
 */
package app.dispatch;

import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.a3_2;
import com.zalnenor.android.min.b4;
import com.zalnenor.android.min.bb_2;
import com.zalnenor.android.min.cb_2;
import com.zalnenor.android.min.d3_2;
import com.zalnenor.android.min.d7_2;
import com.zalnenor.android.min.db_2;
import com.zalnenor.android.min.g2_2;
import com.zalnenor.android.min.h0_2;
import com.zalnenor.android.min.k9_2;
import com.zalnenor.android.min.r3_2;
import com.zalnenor.android.min.t7_2;
import com.zalnenor.android.min.w1_2;
import com.zalnenor.android.min.ya;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ResponseMapper implements d7_2 {
    public final int selector;

    public ResponseMapper(int n) {
        this.selector = n;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.selector) {
            case 0: {
                return FeedAdService.a((d3_2.a_2) input);
            }
            case 1: {
                return FeedAdService.a((w1_2) input);
            }
            case 2: {
                return com.zalnenor.android.core.c.a((t7_2) input);
            }
            case 3: {
                return ((ya.a_2) input).a();
            }
            // A non-String entry value fails the cast here; a null value passes through and is
            // returned as null.
            case 4: {
                return (String) ((Map.Entry) input).getValue();
            }
            case 5: {
                return (String) ((Map.Entry) input).getValue();
            }
            case 6: {
                // Selectors 6, 13 to 16, 18, 21, 24 and 27 all return getUrl from a k9_2 and
                // differ only in selector.
                return ((k9_2) input).getUrl();
            }
            case 7: {
                return a3_2.a((List) input);
            }
            case 8: {
                return ((com.zalnenor.android.min.t_2.b_2) input).a();
            }
            case 9: {
                return ((com.zalnenor.android.min.t_2.b_2) input).b();
            }
            case 10: {
                return b4.b((List) input);
            }
            case 11: {
                return b4.a((List) input);
            }
            case 12: {
                return b4.c((List) input);
            }
            case 13: {
                return ((k9_2) input).getUrl();
            }
            case 14: {
                return ((k9_2) input).getUrl();
            }
            case 15: {
                return ((k9_2) input).getUrl();
            }
            case 16: {
                return ((k9_2) input).getUrl();
            }
            case 17: {
                return bb_2.a((Collection) input);
            }
            case 18: {
                return ((k9_2) input).getUrl();
            }
            case 19: {
                return cb_2.a((Collection) input);
            }
            case 20: {
                // toLowerCase without a Locale uses the JVM default locale, so the same input can
                // map differently on devices with different locales; a null input throws
                // NullPointerException.
                return ((String) input).toLowerCase();
            }
            case 21: {
                return ((k9_2) input).getUrl();
            }
            case 22: {
                return db_2.a((Collection) input);
            }
            case 23: {
                return r3_2.a((Locale) input);
            }
            case 24: {
                return ((k9_2) input).getUrl();
            }
            case 25: {
                return g2_2.a((List) input);
            }
            case 26: {
                return h0_2.a((List) input);
            }
            case 27: {
                return ((k9_2) input).getUrl();
            }
            case 28: {
                return ((Tags$GetNativeTagResponse) input).getReportingShouldSample();
            }
            // Selector 28 and every value above 28 or below 0 give this same result.
            default: {
                return ((Tags$GetNativeTagResponse) input).getReportingShouldSample();
            }
        }
    }
}
