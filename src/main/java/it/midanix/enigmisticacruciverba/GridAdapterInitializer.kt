/*
 * Counts the games that match the fragment's status filter. It stores that count and a new
 * GridAdapter on the fragment, then posts a GridRefreshRunnable with code 2 to the main thread.
 */
package it.midanix.enigmisticacruciverba

import android.os.Handler
import android.os.Looper
import app.callbacks3.GridRefreshRunnable

class GridAdapterInitializer(
    private val fragment: DetailFragment,
    private val manager: GameStateManager
) : () -> Unit {
    override fun invoke() {
        val filter = fragment.getStatusFilter()
        fragment.gameCount = manager.getArrayOfIndexGameStatusForCurrentPacketFilterd(filter).size
        fragment.gridAdapter = fragment.GridAdapter(fragment)
        val handler = Handler(Looper.getMainLooper())
        handler.post(GridRefreshRunnable(fragment, 2))
    }
}
