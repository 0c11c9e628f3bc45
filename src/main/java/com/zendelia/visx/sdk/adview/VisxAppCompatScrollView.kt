/*
 * Extends ScrollView to forward every scroll-position change to one optional listener after the
 * base class has handled it.
 */
package com.zendelia.visx.sdk.adview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class VisxAppCompatScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    /**
     * Single listener; setting another replaces it, and null turns forwarding off.
     */
    private var scrollChangeListener: OnScrollChangeListener? = null

    /**
     * Widened to public from View's protected method; the listener receives the same new and old
     * offsets.
     */
    public override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        if (scrollChangeListener != null) {
            scrollChangeListener!!.onScrollChange(this, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    fun setAppCompatOnScrollChangeListener(changeListener: OnScrollChangeListener?) {
        scrollChangeListener = changeListener
    }

    interface OnScrollChangeListener {
        fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }
}
