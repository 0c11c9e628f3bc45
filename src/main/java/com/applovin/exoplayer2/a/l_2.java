/*
 * Serves as a listener-set event and as a window insets listener, reading the Object field as
 * event data or as margin layout params. As an event, kind 0 forwards to a_2.y and other kinds
 * report a surface size to an AnalyticsListener, using the two ints as width and height. As an
 * insets listener, the same ints act as base left and right margins to which the system window
 * insets are added.
 */
package com.applovin.exoplayer2.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

public final class l_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event, OnApplyWindowInsetsListener {
    public final int c;
    public final Object f;
    public final int d;
    public final int e;

    /**
     * The ints named left and right become width and height in the event path and base margins in
     * the insets path.
     */
    public l_2(int left, int right, int kind, Object params) {
        this.c = kind;
        this.f = params;
        this.d = left;
        this.e = right;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object o) {
        int kind = this.c;
        int right = this.e;
        int left = this.d;
        Object params = this.f;
        switch (kind) {
            case 0:
                a_2.y((b_2.a_2) params, left, right, (b_2) o);
                return;
            default:
                ((AnalyticsListener) o).onSurfaceSizeChanged((AnalyticsListener.EventTime) params, left, right);
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Here f must hold MarginLayoutParams. Margins are recomputed from the stored base values
        // on every call, so repeated inset passes do not accumulate. For example, a base of 16
        // with a left inset of 24 gives a leftMargin of 40.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.f;
        int i = SearchView.F;
        marginLayoutParams.leftMargin = this.d + windowInsetsCompat.getSystemWindowInsetLeft();
        marginLayoutParams.rightMargin = this.e + windowInsetsCompat.getSystemWindowInsetRight();
        // The same insets object is returned unchanged.
        return windowInsetsCompat;
    }
}
