/*
 * Stores a per-game easy mode flag whenever a compound button is toggled.
 */
package app.callbacks3

import android.widget.CompoundButton
import it.midanix.enigmisticacruciverba.GameStateManager

class EasyModeToggleListener(
    val gameStateManager: GameStateManager,
    val gameNumber: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The value is inverted: a checked button stores easy mode off, and an unchecked one
        // stores it on.
        gameStateManager.setEasyModeForGame(gameNumber, !isChecked)
    }
}
