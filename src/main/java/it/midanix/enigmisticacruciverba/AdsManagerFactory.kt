/*
 * Builds a new AdsManager from a Context whenever it is invoked as a function.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context

object AdsManagerFactory: (Context) -> AdsManager {

    override fun invoke(context: Context): AdsManager {
        return AdsManager(context)
    }
}
