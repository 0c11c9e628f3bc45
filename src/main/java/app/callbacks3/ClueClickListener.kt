/*
 * Click handler for a clue row that finds the grid selectable starting at the word's first cell in
 * the word's own direction. It moves the crossword selection there, records the row as the
 * adapter's selected position and redraws the list so the highlight follows.
 */
package app.callbacks3

import android.view.View
import it.midanix.enigmisticacruciverba.ClueListAdapter
import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword
import it.midanix.enigmisticacruciverba.enigmisticakit.view.CrosswordView

class ClueClickListener(
    val crosswordView: CrosswordView,
    val word: Crossword.Word,
    val adapter: ClueListAdapter,
    val holder: ClueListAdapter.ClueListViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Select the clicked word on the grid and highlight its row in the list
        val selectable = crosswordView.getSelectable(
            CrosswordView.CellOffset(word.startRow, word.startColumn),
            word.direction
        )
        // When the grid has no selectable at that cell and direction, the click is ignored and
        // neither the grid nor the list changes.
        if (selectable != null) {
            crosswordView.resetSelection(selectable)
            // layoutPosition is read at click time, so the stored index is the row's place in the
            // current layout.
            adapter.selectedPosition = holder.layoutPosition
            adapter.notifyDataSetChanged()
        }
    }
}
