/*
 * Maps an input object to a derived value, with the mode chosen at construction deciding which
 * accessor or static helper applies. It holds no other state, so one instance per mode can be
 * reused. Several modes lead to the same call, such as the many that read getUrl from a k9_2. The
 * input must match the cast of the selected branch, or a ClassCastException is thrown.
 */
package app.callbacks2;

import com.zalnenor.android.min.a4_2;
import com.zalnenor.android.min.b9_2;
import com.zalnenor.android.min.d7_2;
import com.zalnenor.android.min.j0_2;
import com.zalnenor.android.min.j9_2;
import com.zalnenor.android.min.j_2;
import com.zalnenor.android.min.k9_2;
import com.zalnenor.android.min.l1_2;
import com.zalnenor.android.min.m6_2;
import com.zalnenor.android.min.n0;
import com.zalnenor.android.min.ra_2;
import com.zalnenor.android.min.s9_2;
import com.zalnenor.android.min.t5_2;
import com.zalnenor.android.min.ta_2;
import com.zalnenor.android.min.u2_2;
import com.zalnenor.android.min.u8_2;
import com.zalnenor.android.min.w1_2;
import com.zalnenor.android.min.ya;
import com.zalnenor.proto.Models$ErrorCause;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.List;

public final class GetterFunction implements d7_2 {
    public final int mode;

    public GetterFunction(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final Object o) {
        // Modes 0 to 28 are all listed, so the default covers only values outside that range; it
        // calls b on an n0, exactly as mode 28 does.
        switch (this.mode) {
            default: {
                return ((n0) o).b();
            }
            case 1: {
                // Modes 1 and 2 pass the input to a static helper uncast, so they accept any
                // object.
                return j0_2.a(o);
            }
            case 6: {
                return ((a4_2) o).b();
            }
            case 7: {
                // Modes 4, 7, 16, 18, 19, 22 and 25 all read getUrl from a k9_2 and are
                // interchangeable.
                return ((k9_2) o).getUrl();
            }
            case 13: {
                return ((Models$ErrorCause) o).getMessage();
            }
            case 22: {
                return ((k9_2) o).getUrl();
            }
            case 3: {
                return ((l1_2.b_2) o).name();
            }
            case 10: {
                // Modes 10, 12, 17, 20, 21, 23 and 24 pass the input as a raw List to a static
                // helper on l1_2, s9_2, ta_2 or u2_2.
                return l1_2.a((List) o);
            }
            case 12: {
                return l1_2.b((List) o);
            }
            case 27: {
                return u8_2.a((Tags$GetNativeTagResponse) o);
            }
            case 18: {
                return ((k9_2) o).getUrl();
            }
            case 19: {
                return ((k9_2) o).getUrl();
            }
            case 0: {
                // Mode 0 reads the reporting sample flag straight from the tag response, while
                // mode 27 passes the whole response to u8_2.a.
                return ((Tags$GetNativeTagResponse) o).getReportingShouldSample();
            }
            case 11: {
                return ((a4_2) o).a();
            }
            case 28: {
                return ((n0) o).b();
            }
            case 23: {
                return ta_2.b((List) o);
            }
            case 16: {
                return ((k9_2) o).getUrl();
            }
            case 17: {
                return s9_2.a((List) o);
            }
            case 26: {
                return t5_2.a((b9_2) o);
            }
            case 2: {
                return j9_2.a(o);
            }
            case 4: {
                return ((k9_2) o).getUrl();
            }
            case 5: {
                // Modes 5 and 9 both call a on a ya.a_2, while modes 6 and 11 call b and a on the
                // same a4_2 type.
                return ((ya.a_2) o).a();
            }
            case 9: {
                return ((ya.a_2) o).a();
            }
            case 25: {
                return ((k9_2) o).getUrl();
            }
            case 20: {
                return ta_2.a((List) o);
            }
            case 21: {
                return ta_2.c((List) o);
            }
            case 14: {
                // Mode 14 returns the visible area percentage of a w1_2, and mode 15 passes a
                // j_2.a_2 to ra_2.a.
                return ((w1_2) o).getVisibleAreaPercentage();
            }
            case 15: {
                return ra_2.a((j_2.a_2) o);
            }
            case 24: {
                return u2_2.a((List) o);
            }
            case 8: {
                return ((m6_2.a_2) o).a();
            }
        }
    }
}
