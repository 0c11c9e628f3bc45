/*
 * Handles the direction radio group of a ClueListFragment. The horizontal choice loads the
 * crossword's across words into the list adapter, and the vertical choice loads the down words.
 * Each choice then posts its own fixed notification name through the default NotificationCenter.
 */
package app.callbacks3

import android.widget.RadioGroup
import it.midanix.enigmisticacruciverba.ClueListAdapter
import it.midanix.enigmisticacruciverba.ClueListFragment
import it.midanix.enigmisticacruciverba.NotificationCenter
import it.midanix.enigmisticacruciverba.R

class ClueFilterListener(
    val fragment: ClueListFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other checked id, including -1 when the group is cleared, leaves the list and
        // notifications untouched.
        when (checkedId) {
            R.id.clues_filter_horizontal -> {
                // If the RecyclerView or its adapter is null, or the adapter is not a
                // ClueListAdapter, the list update is skipped but the notification is still
                // posted.
                val adapter = fragment.recyclerView?.adapter as? ClueListAdapter
                adapter?.updateWordList(fragment.crossword.wordsAcross)
                NotificationCenter.getDefaultCenter()
                    .postNotification("SethWordDirectionAcross")
            }
            R.id.clues_filter_vertical -> {
                val adapter = fragment.recyclerView?.adapter as? ClueListAdapter
                adapter?.updateWordList(fragment.crossword.wordsDown)
                NotificationCenter.getDefaultCenter()
                    .postNotification("SethWordDirectionDown")
            }
        }
    }
}
