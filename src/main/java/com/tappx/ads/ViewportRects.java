/*
 * Holds a set of Rect objects for reuse, plus the application context. Only the application
 * context is kept, not the context passed in. scaleRect converts each edge of a rectangle with
 * PermissionUtils.dpToPx and writes the result into the target. All four source edges are read
 * before target.set, so source and target may be the same Rect.
 */
package com.tappx.ads;

import android.content.Context;
import android.graphics.Rect;

/** Reusable rectangle storage. */
public final class ViewportRects {
    public final Context appContext;
    public final Rect windowRect;
    public final Rect contentRect;
    public final Rect decorRect;
    public final Rect visibleRect;
    public final Rect displayRect;
    public final Rect parentRect;
    public final Rect anchorRect;
    public final Rect scrollRect;

    public ViewportRects(Context context) {
        this.appContext = context.getApplicationContext();
        this.displayRect = new Rect();
        this.windowRect = new Rect();
        this.visibleRect = new Rect();
        this.contentRect = new Rect();
        this.parentRect = new Rect();
        this.decorRect = new Rect();
        this.anchorRect = new Rect();
        this.scrollRect = new Rect();
    }

    public final void scaleRect(Rect source, Rect target) {

        float l = (float) source.left;
        float t = (float) source.top;
        float r = (float) source.right;
        float b = (float) source.bottom;

        Context context = this.appContext;

        int left = PermissionUtils.dpToPx(l, context);
        int top = PermissionUtils.dpToPx(t, context);
        int right = PermissionUtils.dpToPx(r, context);
        int bottom = PermissionUtils.dpToPx(b, context);

        target.set(left, top, right, bottom);
    }
}
