/*
 * Measures how much of a VisxAdView is visible and reports changes to the ad's MRAID JavaScript as
 * exposureChange calls. updateExposure computes the visible share, caps it at 100 and compares it
 * with the last reported value. Only when it differs and is not NaN does it store the value, pass
 * it to the view and run one JavaScript call. That call carries the visible rect in dp, positioned
 * relative to the view returned by AnchorViewUtil.findScrollableParent.
 */
package com.zendelia.visx.sdk.adview.viewability

import android.graphics.Point
import android.graphics.Rect

import com.zendelia.visx.sdk.adview.effect.AnchorViewUtil
import com.zendelia.visx.sdk.adview.webview.VisxAdView
import com.zendelia.visx.sdk.util.display.DisplayUtil

class ViewabilityManager {
    internal var exposure: Double = 0.0
    /**
     * Holds the percentage before it is capped at 100, and keeps its previous value when the view
     * is not visible.
     */
    var rawExposure: Double = 0.0

    /**
     * Starts as NaN, and NaN differs from every value, so the first non-NaN exposure is always
     * reported, including 0.0.
     */
    var reportedExposure: Double = Double.NaN

    fun hasExposureChanged() = exposure != reportedExposure

    fun updateExposure(visxAdView: VisxAdView) {

        val r = Rect()

        if (visxAdView.getGlobalVisibleRect(r)) {
            // The area ratio is taken as a percentage. For example, a visible rect of 300×125 on a
            // 300×250 view gives 37500 / 75000.0 × 100 = 50.0. A view of zero area gives NaN,
            // which the check below leaves unreported.
            this.exposure = (r.height() * r.width()) / (visxAdView.height * visxAdView.width).toDouble() * 100
            this.rawExposure = this.exposure
            if (this.exposure >= 100) {
                this.exposure = 100.0
            }
        } else {
            this.exposure = 0.0
        }

        if (!this.exposure.isNaN() && hasExposureChanged()) {
            this.reportedExposure = this.exposure
            visxAdView.setExposedPercentage(reportedExposure)

            val visiblePercentageRect = Rect()
            visxAdView.getLocalVisibleRect(visiblePercentageRect)

            // At zero exposure no visible rect is sent, only the percentage.
            if(this.exposure == 0.0) {
                visxAdView.runJavascript("mraid.exposureChange(${this.exposure}, null, null);")

            } else {

                val webviewLocation_onScreen = IntArray(2)
                val anchor_onScreen = IntArray(2)

                visxAdView.getLocationOnScreen(webviewLocation_onScreen)

                val anchorView = AnchorViewUtil.findScrollableParent(visxAdView)

                // With no anchor found, anchor_onScreen stays {0, 0}, so the offsets below are
                // plain screen coordinates.
                anchorView?.getLocationOnScreen(anchor_onScreen)

                // The offset is in pixels from the anchor's origin. For example, a view at screen
                // y 500 under an anchor at y 200 gives y = 300.
                var x = (webviewLocation_onScreen.get(0) - anchor_onScreen.get(0)).toFloat()
                var y = (webviewLocation_onScreen.get(1) - anchor_onScreen.get(1)).toFloat()

                val referencePoint = Point(x.toInt(), y.toInt())
                y = referencePoint.y.toFloat()

                // A view starting above its anchor is reported with y = 0
                if (DisplayUtil.pxToDp(y.toInt(), visxAdView.context) < 0) {
                    // x, width and height come from the local visible rect, converted to dp.
                    visxAdView.runJavascript("mraid.exposureChange(${this.exposure}, {'x':${DisplayUtil.pxToDp(visiblePercentageRect.left, visxAdView.context)}, 'y':0, 'width':${DisplayUtil.pxToDp(visiblePercentageRect.width(), visxAdView.context)}, 'height':${DisplayUtil.pxToDp(visiblePercentageRect.height(), visxAdView.context)}}, null);")
                } else {
                    visxAdView.runJavascript("mraid.exposureChange(${this.exposure}, {'x':${DisplayUtil.pxToDp(visiblePercentageRect.left, visxAdView.context)}, 'y':${DisplayUtil.pxToDp(y.toInt(), visxAdView.context)}, 'width':${DisplayUtil.pxToDp(visiblePercentageRect.width(), visxAdView.context)}, 'height':${DisplayUtil.pxToDp(visiblePercentageRect.height(), visxAdView.context)}}, null);")
                }
            }
        }
    }

    companion object
}
