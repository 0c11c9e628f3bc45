/*
 * Marks the unit destroyed and reports the close on the calling thread, then stops the unit on the
 * UI thread.
 */
package com.zendelia.visx.sdk.mraid

import com.zendelia.visx.sdk.VisxAdSDKManager

/**
 * mraid.unload: the creative gives up; the unit reports it and stops.
 */
object UnloadHandler {
    fun unload(manager: VisxAdSDKManager) {
        manager.isDestroyed = true
        manager.actionTracker.onAdClosed()
        manager.runOnUiThread { manager.stop() }
    }
}
