/*
 * Forwards one event value to a receiver set by the selector, where the types of both the receiver
 * and the value depend on that selector. For most selectors accept casts target and calls one of
 * its methods with the cast value. For 5, 8, 9, 10, 15 and the default it passes target and the
 * value to a static helper instead. Selectors 2 and 3 report a FeedAdError to the onError of an
 * interstitial or standalone request listener.
 */
package app.dispatch;

import android.location.Location;

import com.zalnenor.android.FeedAdError;
import com.zalnenor.android.InterstitialAdRequestListener;
import com.zalnenor.android.StandaloneAdRequestListener;
import com.zalnenor.android.min.a4_2;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.g8_2;
import com.zalnenor.android.min.h7_2;
import com.zalnenor.android.min.i3_2;
import com.zalnenor.android.min.l1_2;
import com.zalnenor.android.min.m6_2;
import com.zalnenor.android.min.r5_2;
import com.zalnenor.android.min.s1_2;
import com.zalnenor.android.min.t7_2;
import com.zalnenor.android.min.u5_2;
import com.zalnenor.android.min.ua_2;
import com.zalnenor.android.min.v1_2;
import com.zalnenor.android.min.w7_2;
import com.zalnenor.android.min.x5_2;
import com.zalnenor.android.min.ya;
import com.zalnenor.proto.Models$NativeEvent;

public final class EventConsumer implements c7_2 {
    public final int selector;
    /**
     * Its runtime type must match the cast in the selector's branch, for example
     * InterstitialAdRequestListener for 2 or t7_2 for 12, or accept throws ClassCastException.
     */
    public final Object target;

    public EventConsumer(Object object, int n) {
        this.selector = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.selector) {
            case 0: {
                ((s1_2) this.target).b((g8_2) object);
                return;
            }
            case 1: {
                ((v1_2) this.target).b((Boolean) object);
                return;
            }
            case 2: {
                ((InterstitialAdRequestListener) this.target).onError((FeedAdError) object);
                return;
            }
            case 3: {
                ((StandaloneAdRequestListener) this.target).onError((FeedAdError) object);
                return;
            }
            case 4: {
                ((com.zalnenor.android.min.a_2) this.target).a((Boolean) object);
                return;
            }
            case 5: {
                // The captured Models$NativeEvent.a_2 goes first and the accepted Location second
                // to h7_2.a.
                h7_2.a((Models$NativeEvent.a_2) this.target, (Location) object);
                return;
            }
            case 6: {
                ((i3_2) this.target).a((Boolean) object);
                return;
            }
            case 7: {
                ((a4_2) this.target).a((com.zalnenor.android.min.z_2) object);
                return;
            }
            case 8: {
                // Cases 8 to 10 all call l1_2.a, each with a different captured type first and the
                // accepted a4_2 second, so the cast on target decides which overload is bound.
                l1_2.a((com.zalnenor.android.min.z_2) this.target, (a4_2) object);
                return;
            }
            case 9: {
                l1_2.a((g8_2) this.target, (a4_2) object);
                return;
            }
            case 10: {
                l1_2.a((ya.a_2) this.target, (a4_2) object);
                return;
            }
            case 11: {
                ((r5_2) this.target).a((com.zalnenor.android.min.v_2) object);
                return;
            }
            case 12: {
                ((t7_2) this.target).onVisibleAreaChanged((Float) object);
                return;
            }
            case 13: {
                ((u5_2) this.target).a((com.zalnenor.android.min.v_2) object);
                return;
            }
            case 14: {
                ((ua_2) this.target).a((m6_2.a_2) object);
                return;
            }
            case 15: {
                w7_2.d((w7_2) this.target, (Exception) object);
                return;
            }
            // Reached for 16 and any unlisted selector; the value is passed uncast as Object.
            default: {
                x5_2.c((x5_2) this.target, object);
            }
        }
    }
}
