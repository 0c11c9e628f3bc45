/*
 * Builds a grid of CellState that mirrors the crossword, null for blocks, each time crossword is
 * set. position maps a word's cell index to grid coordinates, and indexIn maps back. The current
 * Selectable, a word plus a cursor cell, drives both drawing and typing. KeyboardConnection sends
 * letters to typeLetter, and sends delete, the pencil switch, check and restart from key events.
 * Each change redraws and tells listener. The counts, saveState and restoreState all walk the
 * playable cells in row-major order, so a saved string fits only a puzzle with the same layout.
 */
package it.midanix.enigmisticacruciverba.enigmisticakit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import it.midanix.enigmisticacruciverba.NotificationCenter
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword

/**
 * Draws a crossword grid and lets the player fill it through the InputConnection that an
 * on-screen keyboard drives. Tapping a cell selects its word; tapping the selected cell again
 * switches between the across and the down word.
 */
class CrosswordView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Callbacks run synchronously from the setters, key handling and touch handling.
     * onSelectionChanged also fires when a crossword is set.
     */
    interface Listener {
        fun onSelectionChanged(view: CrosswordView, word: Crossword.Word?)
        fun onCellsChanged(view: CrosswordView)
        fun onCheck(view: CrosswordView, wrongCells: Int)
        fun onRestart(view: CrosswordView)
    }

    /** One playable cell: its solution, the typed letter and the FLAG_* bits. */
    class CellState(val solution: String) {
        /**
         * null means the cell is empty. typeLetter stores letters in uppercase.
         */
        var char: String? = null
        var flags = 0

        fun isFlagSet(flag: Int) = flags and flag != 0

        /**
         * The comparison ignores case, so "a" matches "A". An empty cell is never right, because
         * solution is never null.
         */
        val isRight get() = char.equals(solution, ignoreCase = true)
    }

    class CellOffset(val row: Int, val column: Int)

    /**
     * Being a data class, two Selectables are equal when their word and cursor match.
     */
    data class Selectable(val word: Crossword.Word, val row: Int, val column: Int)

    var listener: Listener? = null
    var skipCompletedCells = false
    var easyMode = false

    /**
     * Indexed [row][column]; entries stay null where no word passes.
     */
    var puzzleCells: Array<Array<CellState?>> = emptyArray()
        private set
    var selection: Selectable? = null
        private set
    val selectedWord get() = selection?.word

    /**
     * Key 1 clears pencilMode and key 2 sets it. Letters typed while it is on get FLAG_PENCIL.
     */
    var pencilMode = false
    /**
     * While true, typing and deleting do nothing. Only restart clears it.
     */
    private var restartMode = false
    /**
     * Maps a word's start cell to the number drawn in the cell's corner. When an across word and a
     * down word start in the same cell, the down word is written last, so its number wins.
     */
    private val numbers = HashMap<Pair<Int, Int>, Int>()

    var crossword: Crossword? = null
        set(value) {
            field = value
            numbers.clear()
            // Every entry starts null. Only cells covered by a word get a CellState; the rest draw
            // as blocks. A crossing cell is written once for each word, the later write wins, and
            // both words then reach that single CellState through the grid.
            puzzleCells = Array(value?.height ?: 0) { arrayOfNulls<CellState>(value!!.width) }
            value?.let { allWords(it).forEach { word ->
                numbers[Pair(word.startRow, word.startColumn)] = word.number
                word.cells.forEachIndexed { index, cell ->
                    val (row, column) = position(word, index)
                    puzzleCells[row][column] = CellState(cell.chars)
                }
            } }
            // Height depends on the grid's proportions (see onMeasure), so layout must run again.
            // Then the first across word is selected at its start cell, or the first down word if
            // there are no across words.
            requestLayout()
            (value?.wordsAcross?.firstOrNull() ?: value?.wordsDown?.firstOrNull())
                ?.let { resetSelection(Selectable(it, it.startRow, it.startColumn)) }
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    private fun allWords(crossword: Crossword) = crossword.wordsAcross + crossword.wordsDown

    /**
     * Example: index 4 of an across word starting at (2, 3) is (2, 7).
     */
    private fun position(word: Crossword.Word, index: Int) =
        if (word.direction == Crossword.ACROSS) Pair(word.startRow, word.startColumn + index)
        else Pair(word.startRow + index, word.startColumn)

    private fun cellOf(word: Crossword.Word, index: Int): CellState {
        val (row, column) = position(word, index)
        // The !! holds for any word of this crossword, because each of its cells was given a
        // CellState when the crossword was set.
        return puzzleCells[row][column]!!
    }

    /**
     * The inverse of position: cursor (2, 7) in an across word that starts at column 3 gives index
     * 4.
     */
    private fun indexIn(selectable: Selectable) =
        if (selectable.word.direction == Crossword.ACROSS) selectable.column - selectable.word.startColumn
        else selectable.row - selectable.word.startRow

    private fun select(word: Crossword.Word, index: Int) {
        val (row, column) = position(word, index)
        resetSelection(Selectable(word, row, column))
    }

    /**
     * Scans the words of one direction and returns the first that covers the cell. Returns null
     * when no word does, or when there is no crossword.
     */
    fun getSelectable(offset: CellOffset, direction: Int): Selectable? {
        val words = crossword?.let { if (direction == Crossword.ACROSS) it.wordsAcross else it.wordsDown }
        val word = words?.firstOrNull { word ->
            word.cells.indices.any { position(word, it) == Pair(offset.row, offset.column) }
        } ?: return null
        return Selectable(word, offset.row, offset.column)
    }

    fun resetSelection(selectable: Selectable) {
        selection = selectable
        invalidate()
        listener?.onSelectionChanged(this, selectable.word)
    }

    fun switchWordDirection() {
        val current = selection ?: return
        // 1 − direction turns ACROSS into DOWN and back. If no word crosses the cursor in the
        // other direction, the selection stays.
        getSelectable(CellOffset(current.row, current.column), 1 - current.word.direction)
            ?.let { resetSelection(it) }
    }

    fun showKeyboard() {
        // Making the view focusable, including in touch mode, lets requestFocus succeed, so an
        // input method can connect through onCreateInputConnection.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }

    fun restartModeEnable(enabled: Boolean) {
        restartMode = enabled
    }

    fun setCellContents(word: Crossword.Word, index: Int, chars: String, cheated: Boolean, pencil: Boolean) {
        val cell = cellOf(word, index)
        cell.char = chars
        // Flags are replaced, not merged, so FLAG_WRONG is cleared. Cheated and not pencil gives
        // 1; both give 17.
        cell.flags = (if (cheated) FLAG_CHEATED else 0) or (if (pencil) FLAG_PENCIL else 0)
        cellsChanged()
    }

    fun isCheated(word: Crossword.Word, index: Int) = cellOf(word, index).isFlagSet(FLAG_CHEATED)

    /**
     * Playable cells row by row, left to right. saveState, restoreState and the counts all depend
     * on this order.
     */
    private fun cells() = puzzleCells.flatMap { it.filterNotNull() }

    /** Marks the wrong letters and unmarks the right ones; returns how many are wrong. */
    fun check(): Int {
        var wrong = 0
        for (cell in cells()) {
            if (cell.char != null && !cell.isRight) {
                // Only the FLAG_WRONG bit is set or cleared; the cheated and pencil bits stay.
                // Empty cells are cleared and not counted.
                cell.flags = cell.flags or FLAG_WRONG
                wrong++
            } else {
                cell.flags = cell.flags and FLAG_WRONG.inv()
            }
        }
        invalidate()
        return wrong
    }

    /**
     * Blocks are not counted. With no crossword the list is empty and this returns true, as
     * isSolved does.
     */
    fun isFilled() = cells().all { it.char != null }

    fun isSolved() = cells().all { it.isRight }

    fun filledCellCount() = cells().count { it.char != null }

    fun cellCount() = cells().size

    /**
     * A word counts only when every one of its cells is right, and a crossing cell counts toward
     * both words.
     */
    private fun rightWords() = crossword?.let { allWords(it) }.orEmpty()
        .filter { word -> word.cells.indices.all { cellOf(word, it).isRight } }

    fun rightWordCount() = rightWords().size

    /**
     * Right words that contain no FLAG_CHEATED cell.
     */
    fun rightWordCountWithoutHelp() =
        rightWords().count { word -> word.cells.indices.none { isCheated(word, it) } }

    /** Each cell as "letter:flags", row by row, blocks left out. */
    fun saveState() = cells().joinToString(",") { "${it.char.orEmpty()}:${it.flags}" }

    fun restoreState(state: String) {
        // zip stops at the shorter side, so a short string leaves the trailing cells as they were.
        // "A:16" gives letter A with the pencil flag; ":0" gives an empty cell. A flags part that
        // is not a number throws.
        cells().zip(state.split(",")).forEach { (cell, saved) ->
            cell.char = saved.substringBeforeLast(":").ifEmpty { null }
            cell.flags = saved.substringAfterLast(":").toInt()
        }
        cellsChanged()
    }

    private fun cellsChanged() {
        // Every content change comes through here, so redraw and listener stay in step.
        invalidate()
        listener?.onCellsChanged(this)
    }

    private fun typeLetter(letter: String) {
        val current = selection ?: return
        // Restart mode blocks all edits, and the cursor does not move either.
        if (restartMode) return
        val cell = puzzleCells[current.row][current.column]!!
        // A cheated letter is kept, but the cursor still moves past it.
        if (!cell.isFlagSet(FLAG_CHEATED)) {
            cell.char = letter.uppercase()
            // The pencil bit follows pencilMode. The wrong bit is set only in easyMode and only
            // when the letter misses, which marks mistakes as they are typed.
            cell.flags = (if (pencilMode) FLAG_PENCIL else 0) or
                (if (easyMode && !cell.isRight) FLAG_WRONG else 0)
            cellsChanged()
        }
        var next = indexIn(current) + 1
        if (skipCompletedCells) {
            // Example: in a 5-cell word with the cursor on index 1, if cells 2 and 3 are filled
            // the cursor jumps to index 4.
            while (next < current.word.cells.size && cellOf(current.word, next).char != null) next++
        }
        // At the end of the word, or when every later cell is filled, the cursor stays where it
        // is.
        if (next < current.word.cells.size) select(current.word, next)
    }

    private fun deleteLetter() {
        val current = selection ?: return
        if (restartMode) return
        var index = indexIn(current)
        var cell = cellOf(current.word, index)
        // Backspace on an empty or cheated cell steps back one cell and clears that cell instead.
        // On the word's first cell it does nothing.
        if (cell.char == null || cell.isFlagSet(FLAG_CHEATED)) {
            if (index == 0) return
            index--
            select(current.word, index)
            cell = cellOf(current.word, index)
        }
        // If the previous cell is also empty or cheated, only the cursor moves.
        if (!cell.isFlagSet(FLAG_CHEATED) && cell.char != null) {
            cell.char = null
            cell.flags = 0
            cellsChanged()
        }
    }

    /**
     * Restart clears every letter and every flag, cheated ones too, and leaves restart mode.
     */
    private fun restart() {
        cells().forEach {
            it.char = null
            it.flags = 0
        }
        restartMode = false
        cellsChanged()
        listener?.onRestart(this)
    }

    override fun onCheckIsTextEditor() = false

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = InputType.TYPE_NULL
        // A new connection is returned on each call. The false passed to BaseInputConnection marks
        // it as not a full editor, so it keeps no editable text.
        return KeyboardConnection()
    }

    /** Letters come as commitText, the other keys as key events (see MyKeyboard). */
    private inner class KeyboardConnection : BaseInputConnection(this@CrosswordView, false) {
        override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
            // Characters other than letters are dropped. Several letters are typed in order, each
            // one moving the cursor on.
            text.filter { it.isLetter() }.forEach { typeLetter(it.toString()) }
            // This is posted once for each commit, even when no letter was typed.
            NotificationCenter.defaultCenter.postNotification(KEYBOARD_KEY)
            return true
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // delete acts on key-down, the mode keys on key-up: one press, one action
            val down = event.action == KeyEvent.ACTION_DOWN
            when {
                // Delete acts on key-down. Its key-up returns at once, so each press posts only
                // once.
                event.keyCode == KeyEvent.KEYCODE_DEL -> if (down) deleteLetter() else return true
                // Every other key ignores key-down and acts on key-up below.
                down -> return true
                event.keyCode == KeyEvent.KEYCODE_1 -> pencilMode = false
                event.keyCode == KeyEvent.KEYCODE_2 -> pencilMode = true
                // check runs first and marks the cells; onCheck then gets its count of wrong
                // cells.
                event.keyCode == KeyEvent.KEYCODE_3 -> listener?.onCheck(this@CrosswordView, check())
                event.keyCode == KeyEvent.KEYCODE_4 -> restart()
            }
            // Key-ups with no mapping still post the notification.
            NotificationCenter.defaultCenter.postNotification(KEYBOARD_KEY)
            return true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val grid = crossword
        // The grid's proportions are kept: 600 px wide with a grid 10 wide and 12 high gives 600 ×
        // 12 / 10 = 720 px. With no crossword the view is square.
        setMeasuredDimension(width, if (grid == null) width else width * grid.height / grid.width)
    }

    /**
     * Cells are square and sized by width alone. With no crossword the divisor is 1.
     */
    private fun cellSize() = width.toFloat() / (crossword?.width ?: 1)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = cellSize()
        val current = selection
        // Grid positions of the selected word's cells, used below to tint the word.
        val selectedCells = current?.word?.let { word -> word.cells.indices.map { position(word, it) } }.orEmpty()
        puzzleCells.forEachIndexed { row, cells ->
            cells.forEachIndexed { column, cell ->
                val left = column * size
                val top = row * size
                paint.style = Paint.Style.FILL
                // The first match wins: block, then cursor, then selected word, then cheated. A
                // cheated tint is hidden while its word is selected.
                paint.color = when {
                    cell == null -> Color.BLACK
                    current != null && current.row == row && current.column == column -> SELECTED_CELL
                    Pair(row, column) in selectedCells -> SELECTED_WORD
                    cell.isFlagSet(FLAG_CHEATED) -> CHEATED_CELL
                    else -> Color.WHITE
                }
                canvas.drawRect(left, top, left + size, top + size, paint)
                // Every cell, blocks included, gets a gray outline drawn over its fill.
                paint.style = Paint.Style.STROKE
                paint.color = Color.GRAY
                canvas.drawRect(left, top, left + size, top + size, paint)
                // Returning from the lambda skips the rest for blocks, acting as continue.
                if (cell == null) return@forEachIndexed
                paint.style = Paint.Style.FILL
                numbers[Pair(row, column)]?.let {
                    paint.color = Color.DKGRAY
                    // The word number is drawn at a quarter of the cell size, in the top-left
                    // corner.
                    paint.textSize = size / 4
                    paint.textAlign = Paint.Align.LEFT
                    canvas.drawText(it.toString(), left + size / 16, top + size / 4, paint)
                }
                cell.char?.let {
                    paint.color = when {
                        // The wrong color takes priority over the pencil color.
                        cell.isFlagSet(FLAG_WRONG) -> Color.RED
                        cell.isFlagSet(FLAG_PENCIL) -> PENCIL_TEXT
                        else -> Color.BLACK
                    }
                    paint.textSize = size * 0.6f
                    paint.textAlign = Paint.Align.CENTER
                    // The letter is centered across the cell, with its baseline at three quarters
                    // of the cell height.
                    canvas.drawText(it, left + size / 2, top + size * 0.75f, paint)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for ACTION_DOWN keeps the gesture coming, so the ACTION_UP arrives.
        if (event.action != MotionEvent.ACTION_UP) return true
        performClick()
        val size = cellSize()
        val row = (event.y / size).toInt()
        val column = (event.x / size).toInt()
        // Taps on blocks or outside the grid are ignored.
        if (puzzleCells.getOrNull(row)?.getOrNull(column) == null) return true
        val current = selection
        // A second tap on the cursor cell toggles between the across and the down word.
        if (current != null && current.row == row && current.column == column) {
            switchWordDirection()
        } else {
            // The current direction is preferred. A cell that only a down word crosses selects the
            // down word even while an across word is selected.
            val direction = current?.word?.direction ?: Crossword.ACROSS
            (getSelectable(CellOffset(row, column), direction)
                ?: getSelectable(CellOffset(row, column), 1 - direction))?.let { resetSelection(it) }
        }
        return true
    }

    companion object {
        /**
         * Each flag is a separate bit, so a cell can hold several at once, combined with or.
         */
        const val FLAG_CHEATED = 1
        const val FLAG_WRONG = 4
        const val FLAG_PENCIL = 16
        /**
         * The name posted to NotificationCenter after each handled keyboard input.
         */
        private const val KEYBOARD_KEY = "KeyboardKey"
        private const val SELECTED_CELL = 0xFFFFC107.toInt()
        private const val SELECTED_WORD = 0xFFFFF3C4.toInt()
        private const val CHEATED_CELL = 0xFFE1F5FE.toInt()
        private const val PENCIL_TEXT = 0xFF5C7A99.toInt()
    }
}
