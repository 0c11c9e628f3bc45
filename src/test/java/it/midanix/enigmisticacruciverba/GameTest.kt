/*
 * Robolectric tests of the game screen's play and save cycle. Letters typed on MyKeyboard land in
 * CrosswordView's puzzleCells. When the screen is destroyed, GameStateManager records the game's
 * filled cells, percentage and elapsed time, and a new launch of the same packet and game restores
 * them. Other tests cover the pencil key's pen, pencil and check states on a full grid, and easy
 * mode flagging wrong letters.
 */
package it.midanix.enigmisticacruciverba

import it.midanix.enigmisticacruciverba.AppTestSupport.launch
import it.midanix.enigmisticacruciverba.AppTestSupport.type
import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Game B.3 loads, takes letters from the keyboard, and keeps letters and time when reopened. */
@RunWith(RobolectricTestRunner::class)
class GameTest {
    @Before
    fun fresh() = AppTestSupport.resetSingletons()

    @Test
    fun playsAndKeepsProgress() {
        val controller = launch(2, 2)
        val game = controller.get()
        val view = game.binding.gameCrosswordView
        val word = view.selectedWord!!
        assertEquals(0, word.direction)
        // Typing fills the selected across word from its first cell. The back key then clears the
        // last letter typed, leaving one filled cell.
        type(game.binding.keyboard, word[0].chars + word[1].chars)
        assertEquals(word[0].chars, view.puzzleCells[word.startRow][word.startColumn]?.char)
        assertEquals(word[1].chars, view.puzzleCells[word.startRow][word.startColumn + 1]?.char)
        game.binding.keyboard.backButton.performClick()
        assertNull(view.puzzleCells[word.startRow][word.startColumn + 1]?.char)

        // The clock moves 42 s while the game is open, so the saved lastTime is 42.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(42))
        controller.pause().stop().destroy()
        val status = GameStateManager.getInstance(RuntimeEnvironment.getApplication()).getGameStatusForGame(2)!!
        assertEquals(1, status.numberOfCellsFilled)
        // The percentage uses integer division; for example, one filled cell out of 80 gives 100 /
        // 80 = 1.
        assertEquals(100 / view.cellCount(), status.percentageComplete)
        assertEquals(42L, status.lastTime)

        val reopened = launch(2, 2).get().binding.gameCrosswordView
        assertEquals(word[0].chars, reopened.puzzleCells[word.startRow][word.startColumn]?.char)
    }

    @Test
    fun onlyASolvedCheckFinishesAndTheKeyFollowsTheGrid() {
        val controller = launch(4, 7)
        val game = controller.get()
        val view = game.binding.gameCrosswordView
        val crossword = view.crossword!!
        // Writes every word's answer into the grid; a wrong letter then goes into the selected
        // word's first cell, so the grid is full but not solved.
        for (word in crossword.wordsAcross + crossword.wordsDown) {
            word.cells.forEachIndexed { index, cell -> view.setCellContents(word, index, cell.chars, false, false) }
        }
        val word = view.selectedWord!!
        // Picks a letter that is sure to differ from the answer.
        val wrong = if (word[0].chars == "Z") "Y" else "Z"
        view.setCellContents(word, 0, wrong, false, false)
        val keyboard = game.binding.keyboard
        // On a full but wrong grid, pressing the key leaves restart mode off.
        keyboard.pencilButton.performClick()
        assertFalse(game.restartModeEnabled)

        // A letter taken out of the full grid turns the key back to pen.
        keyboard.backButton.performClick()
        assertEquals(MyKeyboard.PencilState.PEN, keyboard.pencilState)
        assertEquals(R.drawable.ic_pen, shadowOf(keyboard.pencilButton.drawable).createdFromResId)
        // Typing the right letter fills the grid again, and the key turns to CHECK.
        type(keyboard, word[0].chars)
        assertEquals(MyKeyboard.PencilState.CHECK, keyboard.pencilState)

        // Left without a new check, the solved grid reopens to be checked, not in restart mode.
        controller.pause().stop().destroy()
        // On reopening, the key's press runs the check, finds the grid solved and starts
        // WinActivity.
        val reopened = launch(4, 7).get()
        assertFalse(reopened.restartModeEnabled)
        reopened.binding.keyboard.pencilButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(WinActivity::class.java.name, shadowOf(reopened).nextStartedActivity.component!!.className)
    }

    @Test
    fun easyModeMarksWrongLettersAsTyped() {
        // Easy mode arrives through launch's easyMode extra.
        val game = launch(2, 2, easyMode = true).get()
        val view = game.binding.gameCrosswordView
        val word = view.selectedWord!!
        val wrong = if (word[0].chars == "Z") "Y" else "Z"
        // The wrong first letter is flagged FLAG_WRONG as soon as it is typed, while the correct
        // second letter is not.
        type(game.binding.keyboard, wrong + word[1].chars)
        assertTrue(view.puzzleCells[word.startRow][word.startColumn]!!.isFlagSet(CrosswordView.FLAG_WRONG))
        assertTrue(!view.puzzleCells[word.startRow][word.startColumn + 1]!!.isFlagSet(CrosswordView.FLAG_WRONG))
    }
}
