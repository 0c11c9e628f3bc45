/*
 * Holds an object and a long for two callbacks. As a metric updater it writes a CdbRequest's id
 * and profile id, plus the stored start timestamp, into a Metric.Builder. As an event it forwards
 * both values and the listener to a_2.j.
 */
package com.applovin.exoplayer2.a;

import com.criteo.publisher.csm.Metric;
import com.criteo.publisher.model.CdbRequest;

public final class i_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.criteo.publisher.csm.e_2 {
    public final Object d;
    public final long c;

    public i_2(Object cdbRequest, long startTime) {
        this.d = cdbRequest;
        this.c = startTime;
    }

    @Override // com.criteo.publisher.csm.e_2
    public final void a(Metric.Builder builder) {
        // Field d must be a CdbRequest here but a b_2.a_2 in invoke, so one instance suits only
        // one of the two methods.
        Object request = this.d;
        builder.setRequestGroupId(((CdbRequest) request).getId());
        long startTime = this.c;
        builder.setCdbCallStartTimestamp(startTime);
        builder.setProfileId(((CdbRequest) request).getProfileId());
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object o) {
        a_2.j((b_2.a_2) this.d, this.c, (b_2) o);
    }
}
