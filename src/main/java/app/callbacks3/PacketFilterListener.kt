/*
 * When the status filter changes, recomputes DetailFragment's game count and posts a grid refresh
 * to the main thread.
 */
package app.callbacks3

import android.os.Handler
import android.os.Looper
import android.widget.RadioGroup
import it.midanix.enigmisticacruciverba.DetailFragment
import it.midanix.enigmisticacruciverba.GameStateManager

class PacketFilterListener(
    val fragment: DetailFragment,
    val gameStateManager: GameStateManager
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The count is the size of the same filtered index array that GameLaunchClickListener
        // indexes by position, so the number of grid cells matches the launchable games.
        fragment.gameCount = gameStateManager
            .getArrayOfIndexGameStatusForCurrentPacketFilterd(fragment.getStatusFilter())
            .size
        // The refresh is posted to run on a later main loop pass; mode 1 notifies the existing
        // adapter instead of reattaching it.
        Handler(Looper.getMainLooper()).post(GridRefreshRunnable(fragment, 1))
    }
}
