/*
 * Robolectric test of how the game screen shows, plays and speaks the current clue, for game 0 of
 * packet 1 with speech enabled. It takes one word whose hint starts with "#D" and one whose hint
 * does not, selects each in the grid, and checks the hint line, the spoken text and the play
 * button. For a "#D" hint, both the shown and the spoken text are the hint's second ";"-separated
 * part, trimmed.
 */
package it.midanix.enigmisticacruciverba

import android.net.Uri
import android.view.View
import it.midanix.enigmisticacruciverba.AppTestSupport.launch
import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The current clue is shown, its "#D" audio plays and pauses, and it is read aloud. */
@RunWith(RobolectricTestRunner::class)
class ClueTest {
    @Before
    fun fresh() = AppTestSupport.resetSingletons()

    @Test
    fun showsPlaysAndSpeaksTheClue() {
        val app = RuntimeEnvironment.getApplication()
        // The media player shadow must know a data source before it can be prepared, so the three
        // clue_audio raw files are registered with an 800 ms duration and no preparation delay.
        for (sound in 1..3) {
            val uri = Uri.parse("android.resource://it.midanix.enigmisticacruciverba/raw/clue_audio_$sound")
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(800, 0))
        }
        GameStateManager.getInstance(app).setEnableSpeech(true)
        val game = launch(1, 0).get()
        val view = game.binding.gameCrosswordView
        val crossword = view.crossword!!
        val audio = (crossword.wordsAcross + crossword.wordsDown).first { it.hint!!.startsWith("#D") }
        val plain = (crossword.wordsAcross + crossword.wordsDown).first { !it.hint!!.startsWith("#D") }

        // The opening clue is read once the engine reports it has started.
        val tts = shadowOf(game.textToSpeech)
        // Clearing first shows that the text asserted next comes from onInit and not from an
        // earlier call.
        tts.clearLastSpokenText()
        tts.onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        // The expected opening text follows the screen's rule: a hint with more than five
        // ";"-separated parts is spoken from its trimmed second part, any other from its first
        // part, which for a hint without ";" is the whole hint.
        assertEquals(view.selectedWord!!.hint!!.split(";").let { if (it.size > 5) it[1].trim() else it[0] }, tts.lastSpokenText)

        // getSelectable finds the word that starts at this cell in the word's direction, and
        // resetSelection makes it the selected word.
        view.resetSelection(view.getSelectable(CrosswordView.CellOffset(plain.startRow, plain.startColumn), plain.direction)!!)
        assertEquals("${plain.number}. ${plain.hint}", game.binding.hint!!.text.toString())
        assertEquals(plain.hint, shadowOf(game.textToSpeech).lastSpokenText)
        assertEquals(View.GONE, game.binding.gamePlayButton!!.visibility)

        view.resetSelection(view.getSelectable(CrosswordView.CellOffset(audio.startRow, audio.startColumn), audio.direction)!!)
        // Runs the work posted by the selection before the button and speech are checked.
        ShadowLooper.idleMainLooper()
        val text = audio.hint!!.split(";")[1].trim()
        assertEquals("${audio.number}. $text", game.binding.hint!!.text.toString())
        assertEquals(text, shadowOf(game.textToSpeech).lastSpokenText)
        assertEquals(View.VISIBLE, game.binding.gamePlayButton!!.visibility)
        // The button toggles: the first click starts playback and shows ic_pause, the second
        // pauses.
        game.binding.gamePlayButton!!.performClick()
        assertTrue(game.isPlaying)
        assertEquals(R.drawable.ic_pause, shadowOf(game.binding.gamePlayButton!!.drawable).createdFromResId)
        game.binding.gamePlayButton!!.performClick()
        assertFalse(game.isPlaying)
    }
}
