/*
 * Builds a new CrosswordManager from a Context whenever it is invoked as a function.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context

object CrosswordManagerFactory: (Context) -> CrosswordManager {

    override fun invoke(context: Context): CrosswordManager {
        return CrosswordManager(context)
    }
}
