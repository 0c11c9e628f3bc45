/*
 * Event carrying two objects and an int, dispatched on kind. Kind 0 forwards them to a_2.e0, kind
 * 1 reports a position discontinuity to a Player.EventListener, and any other kind reports a media
 * item transition to an AnalyticsListener. The expected field types differ by kind, so the caller
 * must pair kind with matching arguments.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class j_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {
    public final int c;
    public final int d;
    public final Object e;
    public final Object f;

    /**
     * Fixes kind to 1, so the two positions are used as the old and new PositionInfo, and index is
     * passed as the discontinuity reason to both overloads.
     */
    public j_2(Player.PositionInfo fromPosition, Player.PositionInfo toPosition, int index) {
        this.c = 1;
        this.d = index;
        this.e = fromPosition;
        this.f = toPosition;
    }

    /**
     * For kind 0 the objects must be a b_2.a_2 and an ab_2. For kinds other than 0 and 1 they must
     * be an AnalyticsListener.EventTime and a MediaItem.
     */
    public j_2(Object fromPosition, Object toPosition, int index, int kind) {
        this.c = kind;
        this.e = fromPosition;
        this.f = toPosition;
        this.d = index;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object o) {
        int kind = this.c;
        int index = this.d;
        Object toPosition = this.f;
        Object fromPosition = this.e;
        switch (kind) {
            case 0:
                a_2.e0((b_2.a_2) fromPosition, (ab_2) toPosition, index, (b_2) o);
                return;
            case 1:
                Player.PositionInfo positionInfo = (Player.PositionInfo) fromPosition;
                Player.PositionInfo newPositionInfo = (Player.PositionInfo) toPosition;
                Player.EventListener eventListener = (Player.EventListener) o;
                // The single-argument overload is called before the one with positions, so a
                // listener overriding either form is notified.
                eventListener.onPositionDiscontinuity(index);
                eventListener.onPositionDiscontinuity(positionInfo, newPositionInfo, index);
                return;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) fromPosition;
                MediaItem mediaItem = (MediaItem) toPosition;
                ((AnalyticsListener) o).onMediaItemTransition(eventTime, mediaItem, index);
                return;
        }
    }
}
