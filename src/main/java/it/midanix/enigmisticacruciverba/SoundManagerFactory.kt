/*
 * Builds a new SoundManager from a Context whenever it is invoked as a function.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context

object SoundManagerFactory: (Context) -> SoundManager {

    override fun invoke(context: Context): SoundManager {
        return SoundManager(context)
    }
}
