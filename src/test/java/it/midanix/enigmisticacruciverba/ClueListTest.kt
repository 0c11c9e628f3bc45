/*
 * Robolectric tests of the clue list. In the first, the game's menu opens ClueListActivity with
 * the crossword in its intent; the test then checks the clue rows, pencil typing, the across and
 * down filter, clue taps that select words in the grid, and typing after a recreation. All of
 * these act on the still-running game's grid. In the second, a wide-screen configuration makes the
 * game embed a ClueListFragment, whose highlighted row must match the selected word.
 */
package it.midanix.enigmisticacruciverba

import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.midanix.enigmisticacruciverba.AppTestSupport.launch
import it.midanix.enigmisticacruciverba.AppTestSupport.type
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The clue list shows the typed letters, switches direction and selects words in the grid. */
@RunWith(RobolectricTestRunner::class)
class ClueListTest {
    /**
     * Shared singletons are reset so one test's game state cannot leak into the next.
     */
    @Before
    fun fresh() = AppTestSupport.resetSingletons()

    @Test
    fun listsCluesAndDrivesTheGrid() {
        val controller = launch(2, 2)
        val game = controller.get()
        val view = game.binding.gameCrosswordView
        shadowOf(game).clickMenuItem(R.id.game_clues_item)
        // The game is paused as when the list covers it, and resumed later to check state shared
        // back.
        controller.pause()
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(ClueListActivity::class.java.name, intent.component!!.className)
        val listController = Robolectric.buildActivity(ClueListActivity::class.java, intent).setup()
        val list = listController.get()
        ShadowLooper.idleMainLooper()
        val rows = list.findViewById<RecyclerView>(R.id.clueListRecyclerView)
        // The RecyclerView creates child rows only once measured and laid out; it is laid out
        // again after each change in its data.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        val crossword = intent.getParcelableExtra<Crossword>("crossword")!!
        val first = crossword.wordsAcross[0]
        // A row reads the clue number, a period, two spaces and the hint.
        assertEquals("${first.number}.  ${first.hint}", rows.getChildAt(0).findViewById<TextView>(R.id.clueTextView).text.toString())

        // A pencil letter typed through the list's keyboard shows in its cell, coloured.
        val keyboard = list.findViewById<MyKeyboard>(R.id.cluesKeyboard)
        // With pencil on, typed letters count as tentative and use the tentativeText colour.
        keyboard.pencilButton.performClick()
        type(keyboard, first[0].chars)
        ShadowLooper.idleMainLooper()
        rows.layout(0, 0, 1080, 4000)
        val cell = rows.getChildAt(0).findViewById<TextView>(R.id.clue_cell1TextView)
        assertEquals(first[0].chars, cell.text.toString())
        assertEquals(list.resources.getColor(R.color.tentativeText), cell.currentTextColor)
        // Back in the game, its key shows the pencil too.
        controller.resume()
        // The pencil state set in the list carries over to the game's keyboard.
        assertEquals(MyKeyboard.PencilState.PENCIL, game.binding.keyboard.pencilState)

        // The down switch lists the down clues and turns the grid's word down.
        list.findViewById<RadioGroup>(R.id.clues_filter_selection).check(R.id.clues_filter_vertical)
        ShadowLooper.idleMainLooper()
        assertEquals(crossword.wordsDown.size, rows.adapter!!.itemCount)
        // The vertical filter turns the grid's selected word to direction 1.
        assertEquals(1, view.selectedWord!!.direction)

        // A tap on a clue selects its word in the grid.
        rows.layout(0, 0, 1080, 4000)
        // Taps the third down clue, so the grid must select wordsDown[2].
        rows.getChildAt(2).findViewById<TextView>(R.id.clueTextView).performClick()
        assertEquals(crossword.wordsDown[2], view.selectedWord)

        // After a recreation the new keyboard still types into the grid.
        val typed = view.saveState()
        type(listController.recreate().get().findViewById(R.id.cluesKeyboard), "A")
        assertNotEquals(typed, view.saveState())
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    fun wideScreenHighlightsTheOpeningClue() {
        val game = launch(5, 3).get()
        ShadowLooper.idleMainLooper()
        val list = game.supportFragmentManager.findFragmentById(R.id.clue_list_container) as ClueListFragment
        val word = game.binding.gameCrosswordView.selectedWord!!
        // Direction 0 picks the across list, any other the down list, and the adapter's selected
        // position must be the word's index there.
        val words = if (word.direction == 0) list.crossword.wordsAcross else list.crossword.wordsDown
        assertEquals(words.indexOf(word), (list.recyclerView!!.adapter as ClueListAdapter).selectedPosition)
    }
}
