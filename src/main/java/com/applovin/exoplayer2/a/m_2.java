/*
 * Load-error event storing a source, load info, media data, an IOException and a cancellation
 * flag, dispatched on kind. Kind 0 passes them all with the listener to a_2.B, and any other kind
 * calls onLoadError on an AnalyticsListener with the same values. The three Object fields are cast
 * to different types per branch.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;

public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {
    public final int c;
    public final Object f;
    public final Object g;
    public final Object h;
    public final IOException d;
    public final boolean e;

    /**
     * For kind 0, source, info and data must be a b_2.a_2, an h.j_2 and an h.m_2. Other kinds need
     * an EventTime, LoadEventInfo and MediaLoadData.
     */
    public m_2(Object source, Object info, Object data, IOException error, boolean wasCancelled, int kind) {
        this.c = kind;
        this.f = source;
        this.g = info;
        this.h = data;
        this.d = error;
        this.e = wasCancelled;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object o) {
        int kind = this.c;
        Object data = this.h;
        Object info = this.g;
        Object source = this.f;
        switch (kind) {
            case 0:
                a_2.B((b_2.a_2) source, (com.applovin.exoplayer2.h.j_2) info, (com.applovin.exoplayer2.h.m_2) data, this.d, this.e, (b_2) o);
                return;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) source;
                LoadEventInfo loadEventInfo = (LoadEventInfo) info;
                MediaLoadData mediaLoadData = (MediaLoadData) data;
                IOException error = this.d;
                boolean wasCancelled = this.e;
                ((AnalyticsListener) o).onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCancelled);
                return;
        }
    }
}
