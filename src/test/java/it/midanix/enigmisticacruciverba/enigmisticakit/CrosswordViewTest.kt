/*
 * Exercises CrosswordView on the 3x3 puzzle from tinyCrossword, with a MyKeyboard wired to the
 * view's input connection so that key clicks type into the grid. The tests cover typing and
 * deleting, pencil letters, skipping filled cells, tap selection, revealed cells, checking, easy
 * mode, saved state, solving and restart. events records what onCheck and onRestart receive.
 */
package it.midanix.enigmisticacruciverba.enigmisticakit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import it.midanix.enigmisticacruciverba.MyKeyboard
import it.midanix.enigmisticacruciverba.NotificationCenter
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrosswordViewTest {

    private lateinit var view: CrosswordView
    private lateinit var keyboard: MyKeyboard
    private val events = ArrayList<String>()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        view = CrosswordView(context, null)
        view.crossword = tinyCrossword()
        view.listener = object : CrosswordView.Listener {
            override fun onSelectionChanged(view: CrosswordView, word: Crossword.Word?) {}
            override fun onCellsChanged(view: CrosswordView) {}
            override fun onCheck(view: CrosswordView, wrongCells: Int) { events.add("check $wrongCells") }
            override fun onRestart(view: CrosswordView) { events.add("restart") }
        }
        keyboard = MyKeyboard(context, null)
        keyboard.setInputConnection(view.onCreateInputConnection(EditorInfo()))
    }

    private fun type(letters: String) = letters.forEach { letter ->
        val ids = keyboard.letterIds
        // letterIds maps each key's view id to its letter; a letter with no key makes first throw.
        val key = (0 until ids.size()).first { ids.valueAt(it) == letter.toString() }
        keyboard.findViewById<View>(ids.keyAt(key)).performClick()
    }

    /**
     * Blocks and empty cells both show as '.', so row 1, A#O, reads "A.O" once filled.
     */
    private fun row(row: Int) = view.puzzleCells[row].joinToString("") { it?.char ?: "." }

    private fun selected() = view.selection!!.let { "${it.word.number}/${it.word.direction} ${it.row},${it.column}" }

    @Test
    fun typingFillsAndDeletesAlongTheSelectedWord() {
        var keys = 0
        val counter = { keys++; Unit }
        NotificationCenter.getDefaultCenter().addFucntionForNotification("KeyboardKey", counter)

        // The selection starts on the first cell of word 1 across; after "CA" it sits on the third
        // cell, and each back steps left and clears that cell.
        assertEquals("1/0 0,0", selected())
        type("CA")
        assertEquals("CA.", row(0))
        assertEquals("1/0 0,2", selected())
        keyboard.backButton.performClick()
        assertEquals("1/0 0,1", selected())
        assertEquals("C..", row(0))
        keyboard.backButton.performClick()
        assertEquals("...", row(0))
        NotificationCenter.defaultCenter.removeFucntionForNotification("KeyboardKey", counter)
        keyboard.backButton.performClick()
        // The counter heard C, A and two backs, 4 keys; the third back came after the counter was
        // removed.
        assertEquals(4, keys)

        // pencil letters carry flag 16; a filled cell is skipped when the setting asks
        view.switchWordDirection()
        assertEquals("1/1 0,0", selected())
        keyboard.pencilButton.performClick()
        type("C")
        assertTrue(view.puzzleCells[0][0]!!.isFlagSet(16))
        keyboard.pencilButton.performClick()
        view.setCellContents(view.selectedWord!!, 1, "A", false, false)
        view.skipCompletedCells = true
        view.resetSelection(view.getSelectable(CrosswordView.CellOffset(0, 0), 1)!!)
        type("X")
        // With skipCompletedCells on, X fills 0,0 and the cursor passes the filled cell at 1,0 to
        // reach 2,0; typing it cleared the pencil flag, leaving flags 0.
        assertEquals("1/1 2,0", selected())
        assertEquals(0, view.puzzleCells[0][0]!!.flags)
        // Row 1 has only single letters beside the block, so cell 1,0 lies in no across word and
        // has no across selection.
        assertEquals(null, view.getSelectable(CrosswordView.CellOffset(1, 0), 0))

        // a tap selects the cell's word in the current direction, a second tap switches it
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // A width of 300 with an unspecified height gives a square 300 view, 100 pixels a cell, so
        // 250,250 falls on row 2, column 2.
        assertEquals(300, view.measuredHeight)
        tap(250f, 250f)
        assertEquals("2/1 2,2", selected())
        tap(250f, 250f)
        assertEquals("3/0 2,2", selected())
        view.draw(Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Sends a down and then an up at the same point, with zero times and meta state, as one tap.
     */
    private fun tap(x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.onTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
    }

    @Test
    fun revealCheckAndSolve() {
        val across = view.crossword!!.wordsAcross
        view.setCellContents(across[0], 0, "C", true, false)
        assertTrue(view.isCheated(across[0], 0))
        // The three backs clear the typed letters but leave the revealed C, as row 0 shows.
        type("CXT")
        keyboard.backButton.performClick()
        keyboard.backButton.performClick()
        keyboard.backButton.performClick()
        assertEquals("C..", row(0))

        type("ZAT")
        keyboard.setPencilButtonToCheck(false)
        keyboard.pencilButton.performClick()
        assertEquals(listOf("check 0"), events)
        view.resetSelection(view.getSelectable(CrosswordView.CellOffset(2, 0), 0)!!)
        type("RIN")
        assertEquals(1, view.check())
        assertTrue(view.puzzleCells[2][1]!!.isFlagSet(CrosswordView.FLAG_WRONG))
        assertFalse(view.puzzleCells[2][0]!!.isFlagSet(CrosswordView.FLAG_WRONG))
        assertEquals(listOf(1, 0), listOf(view.rightWordCount(), view.rightWordCountWithoutHelp()))

        // In easy mode a wrong letter is flagged as soon as it is typed, without calling check.
        view.easyMode = true
        view.resetSelection(view.getSelectable(CrosswordView.CellOffset(1, 0), 1)!!)
        type("E")
        assertTrue(view.puzzleCells[1][0]!!.isFlagSet(CrosswordView.FLAG_WRONG))

        val saved = view.saveState()
        val other = CrosswordView(RuntimeEnvironment.getApplication(), null)
        other.crossword = view.crossword
        other.restoreState(saved)
        assertEquals(saved, other.saveState())

        view.resetSelection(view.getSelectable(CrosswordView.CellOffset(0, 0), 1)!!)
        type("CAR")
        view.resetSelection(view.getSelectable(CrosswordView.CellOffset(2, 0), 0)!!)
        type("RUN")
        view.resetSelection(view.getSelectable(CrosswordView.CellOffset(0, 2), 1)!!)
        type("TON")
        assertTrue(view.isFilled() && view.isSolved())
        // 8 of 9 cells, since the block is left out; CAT and CAR share the revealed cell at 0,0,
        // so 4 right words give 2 without help.
        assertEquals(listOf(8, 8, 4, 2), listOf(view.filledCellCount(), view.cellCount(),
            view.rightWordCount(), view.rightWordCountWithoutHelp()))

        // In restart mode, a pencil click in RESTART state clears every cell and calls onRestart.
        view.restartModeEnable(true)
        type("Q")
        keyboard.pencilState = MyKeyboard.PencilState.RESTART
        keyboard.pencilButton.performClick()
        assertEquals(0, view.filledCellCount())
        assertEquals("restart", events.last())
    }
}
