/*
 * Draws a circular countdown as the background of a ProgressView. updateProgress hands a fraction
 * and an integer label to the drawable, which clamps the fraction, turns it into an arc angle and
 * invalidates itself so draw repaints. Each draw fills a translucent disc, strokes a darker ring,
 * prints the label when it is positive, and overlays a white arc that starts at the top.
 */
package com.tappx.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class ProgressIndicator {
    private final ProgressView setProgress;
    private final CircleProgressDrawable drawable;

    /**
     * The drawable becomes the view's background here, so the view shows progress without drawing
     * anything itself.
     */
    public ProgressIndicator(@NonNull Context context, @NonNull ProgressView myViewClass) {
        this.setProgress = myViewClass;
        this.drawable = new CircleProgressDrawable(context);
        myViewClass.setBackground(this.drawable);
    }

    public void updateProgress(float value, int viewLabel) {
        this.drawable.setProgress(value, viewLabel);
    }

    public static class CircleProgressDrawable extends BaseDrawable {
        public static final Paint.Align TEXT_ALIGN = Paint.Align.CENTER;
        public static final Paint.Style STROKE_STYLE = Paint.Style.STROKE;
        public static final Paint.Style ARC_STYLE = STROKE_STYLE;
        @NonNull
        private final Paint backgroundPaint;
        @NonNull
        private final Paint trackPaint;
        @NonNull
        private final Paint progressPaint;
        @NonNull
        private final Paint textPaint;
        @NonNull
        private Rect textBounds;
        private RectF arcBounds = new RectF();
        private float sweepAngle;
        private int count;
        final int strokeWidth;

        public CircleProgressDrawable(@NonNull Context context) {
            // Stroke width and text size are given in dp and converted to pixels for this
            // context's display density.
            this.strokeWidth = PermissionUtils.dpToPixels(4.0f, context);
            float textSize = PermissionUtils.dpToPixelsFloat(18.0f, context);
            this.backgroundPaint = new Paint();
            // -16777216 is opaque black as an ARGB int, and setAlpha(60) then makes the disc fill
            // mostly transparent.
            this.backgroundPaint.setColor(-16777216);
            this.backgroundPaint.setAlpha(60);
            this.backgroundPaint.setStyle(Paint.Style.FILL);
            this.backgroundPaint.setAntiAlias(true);
            this.trackPaint = new Paint();
            // The same black at alpha 158 gives a track ring darker than the fill beneath it.
            this.trackPaint.setColor(-16777216);
            this.trackPaint.setAlpha(158);
            this.trackPaint.setStyle(STROKE_STYLE);
            this.trackPaint.setStrokeWidth(this.strokeWidth);
            this.trackPaint.setAntiAlias(true);
            this.progressPaint = new Paint();
            // -1 is opaque white, used for both the progress arc and the label text.
            this.progressPaint.setColor(-1);
            this.progressPaint.setAlpha(255);
            this.progressPaint.setStyle(ARC_STYLE);
            this.progressPaint.setStrokeWidth(this.strokeWidth);
            this.progressPaint.setAntiAlias(true);
            this.textPaint = new Paint();
            this.textPaint.setColor(-1);
            this.textPaint.setTextAlign(TEXT_ALIGN);
            this.textPaint.setTextSize(textSize);
            this.textPaint.setAntiAlias(true);
            this.textBounds = new Rect();
        }

        public void setProgress(float progress, int label) {
            // Clamps the fraction to the range 0 to 1. For example, 0.25 gives a 90 degree sweep,
            // and 1.5 is clamped to a full 360.
            if (progress < 0.0f) {
                progress = 0.0f;
            } else if (progress > 1.0f) {
                progress = 1.0f;
            }
            this.count = label;
            this.sweepAngle = progress * 360.0f;
            invalidateSelf();
        }

        @Override // android.graphics.drawable.Drawable
        public void draw(Canvas canvas) {
            int x = getBounds().centerX();
            int y = getBounds().centerY();
            // Half the stroke is taken off the radius so the stroke stays inside the bounds. For
            // an 8 px stroke on 100x100 bounds at the origin, the centre is 50,50 and the radius
            // is min(46,46)=46.
            int halfStroke = this.strokeWidth / 2;
            int radius = Math.min(x - halfStroke, y - halfStroke);
            canvas.drawCircle(x, y, radius, this.backgroundPaint);
            canvas.drawCircle(x, y, radius, this.trackPaint);
            // A label of zero or less is not drawn, which leaves the centre of the ring empty.
            if (this.count > 0) {
                String text = String.valueOf(this.count);
                drawText(canvas, this.textPaint, this.textBounds, text);
            }
            // The arc rectangle is the bounds inset by half a stroke on every side, so the arc
            // follows the ring drawn above. With 100x100 bounds and an 8 px stroke it runs from
            // 4,4 to 96,96.
            this.arcBounds.set(getBounds());
            this.arcBounds.bottom -= halfStroke;
            RectF rectF = this.arcBounds;
            rectF.top += halfStroke;
            rectF.left += halfStroke;
            rectF.right -= halfStroke;
            // -90 degrees starts the arc at the top, and a positive sweep runs clockwise.
            // useCenter false draws only the arc, not a filled wedge.
            canvas.drawArc(rectF, -90.0f, this.sweepAngle, false, this.progressPaint);
        }
    }
}
