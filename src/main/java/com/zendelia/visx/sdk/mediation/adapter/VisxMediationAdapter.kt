/*
 * Contract that each backfilling adapter implements, so the handler can instantiate it by
 * reflection and start a load.
 */
package com.zendelia.visx.sdk.mediation.adapter

import android.content.Context
import com.zendelia.visx.sdk.mediation.VISXMediationEventListener

interface VisxMediationAdapter {

    fun loadAd(targetingParams: Map<String, String>?, context: Context, eventListener: VISXMediationEventListener?)

    fun show()

    fun destroy()
}
