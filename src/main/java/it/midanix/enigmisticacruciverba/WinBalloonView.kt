/*
 * Draws a ring of win decorations. On each size change it adds a square oval to the path, sized
 * from the padded width. On each draw it places every drawable in idResArray at its fraction of
 * the path's length, centred on that point. The canvas is shifted so that the oval is centred on
 * (cx, cy), which is the middle of the padded area.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class WinBalloonView(context: Context, attrs: AttributeSet?) : View(context,attrs){
    var cx: Float = 0f
    var cy: Float = 0f
    private val path = Path()
    private val bounds = RectF()
    var ovalSize = 800f
    /**
     * Each pair is a drawable and a fraction from 0 to 1 of the path's length. Drawing follows
     * list order, so a later entry paints over an earlier one where they overlap.
     */
    val idResArray = arrayListOf(
        Pair(R.drawable.bck_win_9,0.79f),
        Pair(R.drawable.bck_win_10,0.83f),
        Pair(R.drawable.bck_win_11,0.89f),
        Pair(R.drawable.bck_win_13,0.70f),
        Pair(R.drawable.bck_win_12,0.73f),
        Pair(R.drawable.bck_win_14,0.59f),
        Pair(R.drawable.bck_win_15,0.66f),
        Pair(R.drawable.bck_win_16,0.53f),
        Pair(R.drawable.bck_win_6,0.43f),
        Pair(R.drawable.bck_win_7,0.38f),
        Pair(R.drawable.bck_win_5,0.29f),
        Pair(R.drawable.bck_win_8,0.34f),
        Pair(R.drawable.bck_win_3,0.23f),
        Pair(R.drawable.bck_win_4,0.13f),
        Pair(R.drawable.bck_win_2,0.20f),
        Pair(R.drawable.bck_win_1,0.05f),
    )
    init {
        // Clearing this flag keeps the view from skipping onDraw.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Moves the origin so the oval, built at (0,0) with side ovalSize, is centred on (cx, cy).
        canvas.translate(cx-(ovalSize/2), cy-(ovalSize/2))
        // The path is measured on every draw. For a phone oval of side 1030 px the perimeter is
        // about 3236 px, so a fraction of 0.5 puts a drawable about 1618 px along it.
        val pathMeasure = PathMeasure()
        pathMeasure.setPath(path, false)
        val pathLen = pathMeasure.length
        val floats = FloatArray(2)
        idResArray.forEach {
            val drawable = context.resources.getDrawable(it.first)
            pathMeasure.getPosTan(it.second*pathLen,floats,null)
            // The bounds are the drawable's intrinsic size centred on the path point. A 100 × 60
            // drawable at (300, 20) gets (250, -10, 350, 50), so it can reach past the oval's
            // square.
            drawable.setBounds(floats[0].toInt() - drawable.intrinsicWidth/2,
                floats[1].toInt() - drawable.intrinsicHeight/2,
                floats[0].toInt() + drawable.intrinsicWidth/2,
                floats[1].toInt() + drawable.intrinsicHeight/2
            )
            drawable.draw(canvas)
        }
        // Restoring undoes the translation so that drawing after this method is not shifted.
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds are the area inside the padding. cx and cy are half its width and height,
        // measured from that area's own corner rather than from the view's left and top.
        bounds.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (w - paddingRight).toFloat(),
            (h - paddingBottom).toFloat()
        )
        cx = bounds.width()/2
        cy = bounds.height()/2
        // Tablets get a 400px margin and phones 50px; the oval side is the width less this.
        ovalSize = if(resources.getBoolean(R.bool.isTablet)){
            bounds.width()-400f
        } else{
            bounds.width()-50f
        }
        // The oval is built at the origin. For example, with no padding and w = 1080 on a phone,
        // ovalSize is 1030, cx is 540, and onDraw translates by 540 − 515 = 25.
        val rectF = RectF(0f,0f,ovalSize,ovalSize)
        path.addOval(
            rectF,
            Path.Direction.CW
        )
    }
}
