/*
 * Builds a new GameStateManager from a Context whenever it is invoked as a function.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context

object GameStateManagerFactory: (Context) -> GameStateManager {

    override fun invoke(context: Context): GameStateManager {
        return GameStateManager(context)
    }
}
