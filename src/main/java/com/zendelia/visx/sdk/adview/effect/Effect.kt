package com.zendelia.visx.sdk.adview.effect

import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler
import com.zendelia.visx.sdk.remote_config.validator.ConfigValidatorUtil
import java.util.Timer
import kotlin.concurrent.schedule

object Effect {
    /**
     * Looks up the placement effect flag in the remote configuration.
     * A matching entry is passed to the validator, which notes it.
     *
     * @param manager [VisxAdSDKManager]
     */
    fun checkPlacementEffect(manager: VisxAdSDKManager) {

        RemoteConfigHandler.instance?.let {
            val configurations = it.getConfigurationsFor(manager.auid, "placement")
                ?: return
            if (configurations.isEmpty()) return
            for (param in configurations) {
                // Only an entry that is both typed "Boolean" and keyed exactly to this flag
                // triggers validation; other entries are skipped.
                if ("Boolean" == param.type && "inline.disableSetPlacementEffect" == param.key) {
                    ConfigValidatorUtil.validate()
                }
            }
        }
    }


    /**
     * Scroll on the anchor view in order to update its placement effect.
     * Scrolling with value 0 would re-calculate the viewable part of the anchor view.
     *
     * @param anchor the scrolling container of the ad
     */
    fun scrollForEffectUpdate(anchor: View?) {
        anchor?.let {
            if (it is ScrollView || it is NestedScrollView) {
                // Scrolling by 0 changes no position but makes the container recompute what part
                // of the ad is visible; the 150 ms delay runs on a timer thread, so post() moves
                // the scroll back to the UI thread.
                Timer().schedule(150) { it.post { it.scrollBy(0, 0) } }
            } else if (it is RecyclerView && it.childCount > 0) {
                Timer().schedule(150) { it.post { it.scrollBy(0, 0) } }
            }
        }
    }
}
