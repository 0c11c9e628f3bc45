package com.zendelia.visx.sdk

import android.content.Context
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler

object VisxSDK {
    /**
     * Initializes the VISX SDK with the given context and site ID.
     * @param context the context
     * @param siteId the site ID
     */
    fun initialize(context: Context, siteId: String) {
        // Only the first call creates the handler; later calls keep the first context and site ID.
        if (RemoteConfigHandler.instance == null) {
            RemoteConfigHandler.instance = RemoteConfigHandler(context, siteId)
        }
    }
}
