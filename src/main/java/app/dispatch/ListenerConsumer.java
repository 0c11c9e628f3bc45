/*
 * Calls a method on the object it is given, with the method and cast fixed by the selector. It
 * captures nothing but the selector, so one instance can serve any number of receivers of the
 * matching type. Most branches call a no-argument instance method directly, while 16, 20 and the
 * default hand the object to a static helper. A value of the wrong type for the selector throws
 * ClassCastException when accept runs.
 */
package app.dispatch;

import com.zalnenor.android.core.InterstitialAdActivity;
import com.zalnenor.android.min.a2_2;
import com.zalnenor.android.min.a4_2;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.f2_2;
import com.zalnenor.android.min.j3_2;
import com.zalnenor.android.min.k9_2;
import com.zalnenor.android.min.l1_2;
import com.zalnenor.android.min.r1_2;
import com.zalnenor.android.min.r7_2;
import com.zalnenor.android.min.ua_2;
import com.zalnenor.android.min.w1_2;
import com.zalnenor.android.min.w6_2;

public final class ListenerConsumer implements c7_2 {
    public final int selector;

    public ListenerConsumer(int n) {
        this.selector = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.selector) {
            case 0: {
                ((w6_2) object).d();
                return;
            }
            case 1: {
                ((w6_2) object).e();
                return;
            }
            case 2: {
                ((l1_2) object).q();
                return;
            }
            case 3: {
                ((l1_2) object).o();
                return;
            }
            // Selectors 4 and 6 both call ua_2.b, and 13, 14 and 18 all call r7_2.a, so each of
            // these groups has the same effect.
            case 4: {
                ((ua_2) object).b();
                return;
            }
            case 5: {
                ((ua_2) object).a();
                return;
            }
            case 6: {
                ((ua_2) object).b();
                return;
            }
            // Selectors 7 to 10 cover four methods of f2_2, namely b, a, c and start, one per
            // selector.
            case 7: {
                ((f2_2) object).b();
                return;
            }
            case 8: {
                ((f2_2) object).a();
                return;
            }
            case 9: {
                ((f2_2) object).c();
                return;
            }
            case 10: {
                ((f2_2) object).start();
                return;
            }
            case 11: {
                ((j3_2) object).a();
                return;
            }
            case 12: {
                ((InterstitialAdActivity) object).finish();
                return;
            }
            case 13: {
                ((r7_2) object).a();
                return;
            }
            case 14: {
                ((r7_2) object).a();
                return;
            }
            case 15: {
                ((a4_2) object).f();
                return;
            }
            case 16: {
                l1_2.c((a4_2) object);
                return;
            }
            case 17: {
                ((a4_2) object).c();
                return;
            }
            case 18: {
                ((r7_2) object).a();
                return;
            }
            case 19: {
                ((a4_2) object).d();
                return;
            }
            case 20: {
                r1_2.a((w1_2) object);
                return;
            }
            // Selector 21 and every unlisted value treat the object as k9_2 and pass it to a2_2.a.
            default: {
                a2_2.a((k9_2) object);
            }
        }
    }
}
