package com.zendelia.visx.sdk.mraid.close

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import it.midanix.enigmisticacruciverba.R
import com.zendelia.visx.sdk.VisxAdSDKManager

/**
 * Touchable rectangular area placed at the top right corner of an ad.
 * This view is used to overlay a close button over top of ad.
 *
 */
class CloseEventRegion constructor(context: Context?) : RelativeLayout(context) {
    /**
     * Created in init and added as the only child of this region, centred in it.
     */
    val closeButton: ImageButton
    var anchorViewId = 0
    var density = 0f
    fun applyLayoutParams() {
        // The size is 24 by 24 raw pixels, not scaled by density; callers that need a larger
        // region overwrite width and height afterwards.
        val layoutParams = LayoutParams(24, 24)
        // Both rules refer to anchorViewId, so it must be set to the ad view's id before this
        // call.
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, anchorViewId)
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, anchorViewId)
        setLayoutParams(layoutParams)
    }

    fun setupCloseButton() {
        closeButton.setBackgroundColor(Color.TRANSPARENT)
        setBackgroundColor(Color.TRANSPARENT)
        closeButton.setImageResource(R.drawable.ic_grey_close)
        // The button starts hidden; setCloseButtonVisible(true) reveals it.
        closeButton.visibility = INVISIBLE
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // -1 is RelativeLayout.TRUE, the value that rules such as CENTER_IN_PARENT expect.
        params.addRule(CENTER_IN_PARENT, -1)
        closeButton.layoutParams = params
        addView(closeButton)
    }

    /**
     * Passes boolean parameter to set the visibility of close button on view.
     */
    fun setCloseButtonVisible(visible: Boolean) {
        if (visible) {
            // The region itself is shown first, because a visible button inside a GONE region is
            // still not drawn.
            setCloseRegionActive(true)
            closeButton.visibility = VISIBLE
            // Raises the region above its siblings so the ad does not cover the button.
            bringToFront()
        } else {
            // Hiding the button leaves the region's own visibility unchanged.
            closeButton.visibility = INVISIBLE
        }
    }

    /**
     * Visibility parameter : True for VISIBLE mode
     * False for GONE mode
     */
    fun setCloseRegionActive(visibility: Boolean) {
        setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    /**
     * Sets the [android.view.View.OnClickListener] on this region and on its close button.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The button handles its own touches, so without this, taps on the icon would not reach
        // the listener.
        closeButton.setOnClickListener(l)
    }

    companion object {
        /**
         * Creates the close button and aligns it to the top right of the given view
         * when that view sits inside a RelativeLayout.
         */
        fun createCloseButton(manager: VisxAdSDKManager, view: WebView?): Button {
            val closeButton = Button(manager.context)
            closeButton.text = ""
            closeButton.setBackground(manager.context
                .getDrawable(R.drawable.ic_grey_close))
            // A null view, or one outside a RelativeLayout, leaves the button with default layout
            // params.
            if (view != null) {
                if (view.parent is RelativeLayout) {
                    // The size in pixels comes from 24 density units; for example, density 2.5
                    // gives 60.
                    val size = (24 * manager.density).toInt()
                    val rlp = RelativeLayout.LayoutParams(size, size)
                    rlp.addRule(RelativeLayout.ALIGN_TOP, view.id)
                    rlp.addRule(RelativeLayout.ALIGN_RIGHT, view.id)
                    closeButton.layoutParams = rlp
                }
            }
            return closeButton
        }
    }

    /**
     * Creates the close button and adds it to this region.
     */
    init {
        // Assigned before setupCloseButton, which reads it.
        closeButton = ImageButton(context)
        setupCloseButton()
    }
}
