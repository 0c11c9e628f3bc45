/*
 * Drives a launched game through the help popup, first asking for the whole selected across word
 * and then for one letter of a down word. It checks the grid letters, the cheated marks, the help
 * counter and the sound played for each kind. The status object is fetched once before any help,
 * and the later asserts read that same object, so help updates it in place.
 */
package it.midanix.enigmisticacruciverba

import android.media.SoundPool
import android.widget.ImageButton
import it.midanix.enigmisticacruciverba.AppTestSupport.launch
import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help popup reveals the across word, the down word or one letter, counts and sounds. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    @Before
    fun fresh() = AppTestSupport.resetSingletons()

    /**
     * Reads the private soundPool of the SoundManager instance by reflection and asks
     * Robolectric's shadow whether the given raw resource was played on it.
     */
    private fun soundPlayed(game: GameActivity, sound: Int): Boolean {
        val field = SoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
        return shadowOf(field.get(SoundManager.getInstance(game)) as SoundPool).wasResourcePlayed(sound)
    }

    @Test
    fun revealsWordsAndLetters() {
        val game = launch(2, 2).get()
        val view = game.binding.gameCrosswordView
        val status = GameStateManager.getInstance(game).getGameStatusForGame(2)!!
        val across = view.selectedWord!!

        shadowOf(game).clickMenuItem(R.id.game_help_item)
        assertTrue(game.helpPopupWindow.isShowing)
        game.helpPopupWindow.contentView.findViewById<ImageButton>(R.id.help_across_button).performClick()
        assertFalse(game.helpPopupWindow.isShowing)
        // Puzzle cells are indexed [row][column], so letter i of an across word sits at its start
        // column plus i; for a five-letter word the counter then reads 5.
        across.cells.forEachIndexed { index, cell ->
            assertEquals(cell.chars, view.puzzleCells[across.startRow][across.startColumn + index]?.char)
            assertTrue(view.isCheated(across, index))
        }
        assertEquals(across.cells.size, status.numberOfLetterHelpRequested)
        assertTrue(soundPlayed(game, R.raw.word_help_request))

        // One letter of a word that no help has touched yet.
        val down = view.crossword!!.wordsDown.first { it.startRow > across.startRow }
        // Selects the word's second cell in direction 1, the down direction, so help reveals index
        // 1 alone, as the uncheated index 0 below shows.
        view.resetSelection(view.getSelectable(CrosswordView.CellOffset(down.startRow + 1, down.startColumn), 1)!!)
        shadowOf(game).clickMenuItem(R.id.game_help_item)
        game.helpPopupWindow.contentView.findViewById<ImageButton>(R.id.help_cell_button).performClick()
        assertEquals(down[1].chars, view.puzzleCells[down.startRow + 1][down.startColumn]?.char)
        assertTrue(view.isCheated(down, 1))
        assertFalse(view.isCheated(down, 0))
        assertEquals(across.cells.size + 1, status.numberOfLetterHelpRequested)
        assertTrue(soundPlayed(game, R.raw.letter_help_request))
    }
}
