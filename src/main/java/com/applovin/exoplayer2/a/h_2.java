/*
 * Serves three roles depending on how it was built, reusing fields e, f, d and g for different
 * types in each role. As a listener-set event, kind 0 forwards to a_2.f0 and other kinds report a
 * position discontinuity to an AnalyticsListener. As a track selection dialog callback, it
 * rebuilds the stored selector parameters with the chosen override and applies them to the
 * selector. The field casts only succeed when the constructor used matches the method invoked.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class h_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final int c;
    public final Object f;
    public final int d;
    public final Object e;
    public final Object g;

    // Used as the track selection dialog callback.
    public h_2(DefaultTrackSelector selector, DefaultTrackSelector.Parameters parameters, int rendererIndex, TrackGroupArray groups) {
        this.c = 2;
        this.e = selector;
        this.f = parameters;
        this.d = rendererIndex;
        this.g = groups;
    }

    /**
     * The caller supplies kind and must pass types matching that kind's casts in invoke. For
     * example, kind 0 needs a b_2.a_2 plus two an.e_2 values.
     */
    public h_2(Object selector, int rendererIndex, Object parameters, Object groups, int kind) {
        this.c = kind;
        this.e = selector;
        this.d = rendererIndex;
        this.f = parameters;
        this.g = groups;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object o) {
        switch (this.c) {
            case 0:
                a_2.f0((b_2.a_2) this.e, this.d, (an.e_2) this.f, (an.e_2) this.g, (b_2) o);
                return;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.e;
                Player.PositionInfo positionInfo = (Player.PositionInfo) this.f;
                Player.PositionInfo newPositionInfo = (Player.PositionInfo) this.g;
                AnalyticsListener analyticsListener = (AnalyticsListener) o;
                // Both discontinuity overloads are called in turn, the reason-only form first and
                // then the one with old and new positions. This way a listener overriding either
                // form receives the event.
                analyticsListener.onPositionDiscontinuity(eventTime, this.d);
                analyticsListener.onPositionDiscontinuity(eventTime, positionInfo, newPositionInfo, this.d);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder.DialogCallback
    public final void onTracksSelected(boolean disableRendererOverride, List overrides) {
        DefaultTrackSelector.Parameters updatedParameters;
        int rendererIndex = this.d;
        Object groups = this.g;
        Object selector = this.e;
        // Only the first override in the list is used, and an empty list passes null as the
        // override. The rebuilt parameters take effect only once they are set on the selector.
        updatedParameters = TrackSelectionUtil.updateParametersWithOverride((DefaultTrackSelector.Parameters) this.f, rendererIndex, (TrackGroupArray) groups, disableRendererOverride, overrides.isEmpty() ? null : (DefaultTrackSelector.SelectionOverride) overrides.get(0));
        ((DefaultTrackSelector) selector).setParameters(updatedParameters);
    }
}
