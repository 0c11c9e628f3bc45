package com.zendelia.visx.sdk.adview.effect

import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler
import com.zendelia.visx.sdk.remote_config.validator.ConfigValidatorUtil
import java.util.Timer

class ManualUnderstitialHandler {
    companion object {
        private const val TAG = "ManualUnderstitialHandler"

        /**
         * Looks up the exposure understitial flag in the remote configuration.
         * A matching entry is passed to the validator, which notes it.
         *
         * @param manager [VisxAdSDKManager]
         */
        fun validateRemoteConfig(manager: VisxAdSDKManager) {

            RemoteConfigHandler.instance?.let {
                val configurations = it.getConfigurationsFor(manager.auid, "placement")
                    ?: return
                if (configurations.isEmpty()) return
                for (param in configurations) {
                    // The type and key must both match for an entry to reach the validator.
                    if ("Boolean" == param.type && "inline.disableExposureUnderstitial" == param.key) {
                        ConfigValidatorUtil.validate()
                    }
                }
            }
        }
    }

    var timer: Timer? = null
    var lastOffset: Float = 0f

    /**
     * Keeps the ad view in place behind the content: an ExposureUpdateTask runs every 20 ms until
     * the timer is cancelled; a new call replaces the running timer.
     */
    fun updateView(manager: VisxAdSDKManager) {
        timer?.cancel()
        timer = Timer().apply { schedule(ExposureUpdateTask(this@ManualUnderstitialHandler, manager), 0L, 20L) }
    }

    /**
     * Exact float comparison, so any difference counts as a change.
     */
    fun isOffsetChanged(viewY: Float): Boolean {
        return !(viewY == lastOffset)
    }
}
