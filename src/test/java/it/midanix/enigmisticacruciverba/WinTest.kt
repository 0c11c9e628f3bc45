/*
 * Solves a launched game with one revealed letter and every other letter typed right, runs the
 * check with the pencil button and checks the counts sent to WinActivity. It then builds
 * WinActivity from that intent and checks its spoken summary, points and high score, and that
 * close finishes it.
 */
package it.midanix.enigmisticacruciverba

import android.widget.TextView
import it.midanix.enigmisticacruciverba.AppTestSupport.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A grid filled right and checked opens the win screen with its counts; close returns. */
@RunWith(RobolectricTestRunner::class)
class WinTest {
    @Before
    fun fresh() = AppTestSupport.resetSingletons()

    @Test
    fun solvedGridOpensTheWinScreen() {
        val game = launch(2, 2).get()
        val view = game.binding.gameCrosswordView
        val crossword = view.crossword!!
        val words = crossword.wordsAcross + crossword.wordsDown
        // One letter by help, the rest typed right.
        view.setCellContents(words[0], 0, words[0][0].chars, true, false)
        GameStateManager.getInstance(game).incrementNumberOfLetterHelpRequestedForGame(2)
        for (word in words) {
            // Cheated cells are skipped so the revealed letter keeps its mark.
            word.cells.forEachIndexed { index, cell -> if (!view.isCheated(word, index)) view.setCellContents(word, index, cell.chars, false, false) }
        }
        // With every cell filled, the pencil button is in CHECK state, so the click below checks
        // the grid.
        assertEquals(MyKeyboard.PencilState.CHECK, game.binding.keyboard.pencilState)
        game.binding.keyboard.pencilButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(game.restartModeEnabled)
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(WinActivity::class.java.name, intent.component!!.className)
        // Counts the words that have no cheated cell; a revealed cell shared by an across word and
        // a down word takes both out of this count.
        val withoutHelp = words.count { word -> word.cells.indices.none { view.isCheated(word, it) } }
        assertEquals(words.size, intent.getIntExtra("totalRight", -1))
        assertEquals(withoutHelp, intent.getIntExtra("totalRightInNormalMode", -1))
        assertEquals(1, intent.getIntExtra("totalFromHelp", -1))
        assertEquals(words.size, intent.getIntExtra("totalWords", -1))

        // Speech is turned on before WinActivity is built so that the activity reads the summary
        // aloud.
        GameStateManager.getInstance(game).setEnableSpeech(true)
        val win = Robolectric.buildActivity(WinActivity::class.java, intent).setup().get()
        val points = WinActivity.points(words.size, withoutHelp, 1)
        // The summary is read once the engine reports it has started.
        shadowOf(win.textToSpeech).onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        assertEquals(win.getString(R.string.win_speech, words.size, words.size, points), shadowOf(win.textToSpeech).lastSpokenText)
        assertEquals(points.toString(), win.findViewById<TextView>(R.id.winPoints).text.toString())
        assertEquals(points.toString(), win.findViewById<TextView>(R.id.winHighScore).text.toString())
        win.findViewById<TextView>(R.id.winCloseButton).performClick()
        assertTrue(win.isFinishing)
    }
}
