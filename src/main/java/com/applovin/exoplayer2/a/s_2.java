/*
 * Two captured-argument callbacks sharing one object and a long, selected by a branch number. As a
 * listener event, branch 0 forwards to a helper, and any other value reports a first rendered
 * frame. As a task continuation, it passes the stored time, the completed task and the stored map
 * to ConfigFetchHandler.b.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class s_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event, Continuation {

    // Selects which captured callback body each method runs.
    public final int c;
    public final Object f;
    public final long e;
    public final Object d;

    /**
     * Fixes the branch at 2 and stores a ConfigFetchHandler, which is the object then expects.
     */
    public s_2(ConfigFetchHandler handler, long timeMillis, HashMap params) {
        this.c = 2;
        this.f = handler;
        this.e = timeMillis;
        this.d = params;
    }

    /**
     * The general form: the branch chooses which invoke path the stored objects are cast for.
     */
    public s_2(Object handler, Object params, long timeMillis, int branch) {
        this.c = branch;
        this.f = handler;
        this.d = params;
        this.e = timeMillis;
    }

    @Override
    public void invoke(Object o) {
        // Branch 0 forwards to a helper; any other value reads f as the event time, d as the
        // output and e as the render time in milliseconds.
        switch (c) {
            case 0:
                a_2.z((b_2.a_2) this.f, this.d, this.e, (b_2) o);
                break;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.f;
                Object output = this.d;
                long renderTimeMs = this.e;
                ((AnalyticsListener) o).onRenderedFirstFrame(eventTime, output, renderTimeMs);
                break;

        }
    }

    @Override
    public Object then(Task task) {
        // The branch is ignored here; then always casts f and d to the fetch handler and its map.
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.f;
        Map clientTimestamps = (Map) this.d;
        int[] ignored = ConfigFetchHandler.j;
        return fetchHandler.b(e, task, clientTimestamps);
    }
}
