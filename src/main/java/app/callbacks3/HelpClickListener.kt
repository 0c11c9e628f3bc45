/*
 * Click handler whose three loosely typed constructor arguments change meaning with mode. For word
 * help, every cell of the word is written back with its own chars and may be counted toward the
 * game's letter help total, and then the help popup is dismissed. For clue audio, the adapter's
 * single shared MediaPlayer is either stopped or reset and pointed at the row's source.
 */
package app.callbacks3

import android.util.Log
import android.view.View
import it.midanix.enigmisticacruciverba.ClueListAdapter
import it.midanix.enigmisticacruciverba.GameActivity
import it.midanix.enigmisticacruciverba.GameStateManager
import it.midanix.enigmisticacruciverba.SoundManager
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView
import kotlin.jvm.internal.Ref
import java.io.IOException

// mode 0/1: reveal a whole word (0 also plays a sound), otherwise toggle clue audio playback
class HelpClickListener(
    val mode: Int,
    val payload: Any,
    val context: Any,
    val extra: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // These casts assume payload is a Word, context a GameActivity and extra a
            // CrosswordView; any other types throw ClassCastException at click time.
            0 -> {
                val word = payload as Crossword.Word
                val activity = context as GameActivity
                val crosswordView = extra as CrosswordView
                // offset gives each cell its index within the word, so a three-letter word writes
                // indices 0, 1 and 2.
                var offset = 0
                word.cells.forEach { cell ->
                    val index = offset++
                    if (!crosswordView.isCheated(word, index)) {
                        GameStateManager.getInstance(activity)
                            .incrementNumberOfLetterHelpRequestedForGame(activity.gameNumber)
                    }
                    // Writes the cell's own chars into the grid at that index, using the same two
                    // flags as single-letter help.
                    crosswordView.setCellContents(
                        word,
                        index,
                        cell.chars,
                        true,
                        false
                    )
                }
                SoundManager.getInstance(activity)
                    .playSound(SoundManager.AvailableSounds.WORD_HELP_REQUEST)
                // The popup is dismissed last, so it stays open if any cast or write above throws.
                activity.helpPopupWindow.dismiss()
            }
            1 -> {
                val word = payload as Crossword.Word
                val activity = context as GameActivity
                val crosswordView = extra as CrosswordView
                var offset = 0
                word.cells.forEach { cell ->
                    val index = offset++
                    if (!crosswordView.isCheated(word, index)) {
                        GameStateManager.getInstance(activity)
                            .incrementNumberOfLetterHelpRequestedForGame(activity.gameNumber)
                    }
                    crosswordView.setCellContents(
                        word,
                        index,
                        cell.chars,
                        true,
                        false
                    )
                }
                activity.helpPopupWindow.dismiss()
            }
            else -> {
                // In this branch, payload is the ClueListAdapter, context is the row's view
                // holder, and extra is a reference cell whose element must be the audio URL
                // string.
                val adapter = payload as ClueListAdapter
                val holder = context as ClueListAdapter.ClueListViewHolder
                val audioUrl = extra as Ref.ObjectRef<*>
                // Tapping the row that is already playing stops it, while tapping any other row
                // switches the one shared player to that row's audio.
                if (adapter.playingPosition == holder.layoutPosition) {
                    adapter.stopPlay()
                } else {
                    try {
                        // reset returns the player to its idle state, so setDataSource is allowed
                        // even while another clue was playing.
                        adapter.mediaPlayer.reset()
                        adapter.mediaPlayer.setDataSource(audioUrl.element as String)
                        // prepareAsync returns before the player is ready, so actual playback is
                        // left to the player's prepared listener.
                        adapter.mediaPlayer.prepareAsync()
                        // playingPosition changes only after the source is accepted; on
                        // IOException, only a log line is written.
                        adapter.playingPosition = holder.layoutPosition
                    } catch (e: IOException) {
                        Log.i("ENI_CRUCI", e.localizedMessage)
                    }
                }
            }
        }
    }
}
