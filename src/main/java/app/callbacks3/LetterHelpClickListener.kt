/*
 * Click handler for one letter of a word; its target is a ClueListAdapter in selection modes and a
 * GameActivity in help mode. Selection modes find the grid cell from the word's start plus offset,
 * along the row or the column, move the crossword selection there and refresh the list. Help mode
 * writes the letter at offset into the grid and counts it toward the game's letter help total
 * unless already cheated. It then plays the letter help sound and closes the help popup.
 */
package app.callbacks3

import android.view.View
import it.midanix.enigmisticacruciverba.ClueListAdapter
import it.midanix.enigmisticacruciverba.GameActivity
import it.midanix.enigmisticacruciverba.GameStateManager
import it.midanix.enigmisticacruciverba.SoundManager
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView

// mode 0/1: select a letter of an across/down word, otherwise reveal that letter as help
class LetterHelpClickListener(
    val crosswordView: CrosswordView,
    val word: Crossword.Word,
    val offset: Int,
    val target: Any,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val adapter = target as ClueListAdapter
                // Across words advance by column, so a word starting at row 3, column 2 with
                // offset 4 selects cell (3, 6).
                val selectable = crosswordView.getSelectable(
                    CrosswordView.CellOffset(word.startRow, word.startColumn + offset),
                    Crossword.ACROSS
                )
                // When the grid has no selectable at that cell, neither the selection nor the list
                // changes.
                if (selectable != null) {
                    crosswordView.resetSelection(selectable)
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val adapter = target as ClueListAdapter
                // Down words advance by row, so the same start and offset select cell (7, 2).
                val selectable = crosswordView.getSelectable(
                    CrosswordView.CellOffset(word.startRow + offset, word.startColumn),
                    Crossword.DOWN
                )
                if (selectable != null) {
                    crosswordView.resetSelection(selectable)
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val activity = target as GameActivity
                // Only letters not yet marked as cheated add to the help count.
                if (!crosswordView.isCheated(word, offset)) {
                    GameStateManager.getInstance(activity)
                        .incrementNumberOfLetterHelpRequestedForGame(activity.gameNumber)
                }
                // word.get(offset) gives the cell at that offset, and its chars are written into
                // the grid with the same flags as whole-word help.
                crosswordView.setCellContents(
                    word,
                    offset,
                    word.get(offset).chars,
                    true,
                    false
                )
                SoundManager.getInstance(activity)
                    .playSound(SoundManager.AvailableSounds.LETTER_HELP_REQUEST)
                activity.helpPopupWindow.dismiss()
            }
        }
    }
}
