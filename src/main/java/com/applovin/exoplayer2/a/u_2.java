/*
 * A listener event that carries one object and a float. Branch 0 forwards them to a helper with
 * the notified object; any other value reports a volume change to an AnalyticsListener.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class u_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {

    // Selects which captured callback body each method runs.
    public final int c;
    public final Object e;
    public final float d;

    public u_2(Object target, float volume, int branch) {
        this.c = branch;
        this.e = target;
        this.d = volume;
    }

    @Override
    public void invoke(Object o) {
        // In either path the float is passed through unchanged, after the captured target.
        switch (c) {
            case 0:
                a_2.Q((b_2.a_2) this.e, d, (b_2) o);
                break;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.e;
                float volume1 = this.d;
                ((AnalyticsListener) o).onVolumeChanged(eventTime, volume1);
                break;

        }
    }

}
