/*
 * Click handler for a game cell in DetailFragment's grid. It builds a GameActivity intent carrying
 * the packet number, the real game number and, when known, the easy mode flag. It then plays the
 * generic button sound and starts the activity from the parent fragment with request code 1, so
 * the result returns to that fragment.
 */
package app.callbacks3

import android.content.Context
import android.content.Intent
import android.view.View
import it.midanix.enigmisticacruciverba.DetailFragment
import it.midanix.enigmisticacruciverba.GameActivity
import it.midanix.enigmisticacruciverba.GameStateManager
import it.midanix.enigmisticacruciverba.GameStatus
import it.midanix.enigmisticacruciverba.SoundManager

class GameLaunchClickListener(
    val gridAdapter: DetailFragment.GridAdapter,
    val fragment: DetailFragment,
    val gameStateManager: GameStateManager,
    val position: Int,
    val gameStatus: GameStatus?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(gridAdapter.mParentFragment.activity, GameActivity::class.java)
        intent.putExtra("packetNumber", fragment.selectedPacket)
        // position indexes the filtered list, so it is mapped through the same status filter to
        // the game index. For example, if the filter yields [2, 5, 9], position 1 launches game 5,
        // and a position past the array's end throws.
        val filteredGameNumber = gameStateManager
            .getArrayOfIndexGameStatusForCurrentPacketFilterd(fragment.getStatusFilter())[position]
        intent.putExtra("gameNumber", filteredGameNumber)
        // Without a GameStatus no easyMode extra is added, so the receiving activity sees its own
        // default.
        gameStatus?.let { status ->
            intent.putExtra("easyMode", status.easyModeEnabled)
        }
        val activity = fragment.activity as Context
        SoundManager.getInstance(activity)
            .playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
        gridAdapter.mParentFragment.startActivityForResult(intent, 1)
    }
}
