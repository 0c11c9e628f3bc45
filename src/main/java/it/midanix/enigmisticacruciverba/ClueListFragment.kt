/*
 * Shows a crossword's clues in a RecyclerView, either the across list or the down list, with a
 * radio group in the action bar to switch between them. The crossword and the starting direction
 * come from the fragment arguments. The direction and the selected position are kept in fields, so
 * calls made before the view or menu exist are applied once onViewCreated and onCreateOptionsMenu
 * run. Each later change reaches the ClueListAdapter through safe casts, which do nothing while no
 * adapter is attached.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks3.ClueFilterListener

import it.midanix.enigmisticacruciverba.enigmisticakit.core.Crossword

class ClueListFragment : Fragment() {

    var recyclerView: RecyclerView? = null
    lateinit var crossword: Crossword
    private var filterGroup: RadioGroup? = null
    // ACROSS shows the across clues, any other value the down clues
    private var direction = Crossword.ACROSS
    /**
     * -1 means no clue has been selected yet; any other value is applied again in onViewCreated.
     */
    private var position = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            if (it.containsKey(ARG_CROSSWORD)) {
                // Without this key crossword stays uninitialised, and the first read of it throws.
                crossword = it.getParcelable(ARG_CROSSWORD)!!
            }
            // This runs before any view exists, so only the direction field changes here: the
            // adapter is null, so the word-list argument is not evaluated. A missing key gives 0.
            changeDirection(it.getInt(ARG_DIRECTION))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_clue_list, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.clues_filter_menu, menu)
        val filter = menu.findItem(R.id.clues_filter_selection_item)
        filter?.setActionView(R.layout.clues_multi_switch_layout)
        filterGroup = filter?.actionView?.findViewById(R.id.clues_filter_selection)
        // The listener is attached before check is called, so the initial selection below also
        // reaches it.
        filterGroup?.setOnCheckedChangeListener(ClueFilterListener(this))
        if (direction == Crossword.ACROSS) {
            filterGroup?.check(R.id.clues_filter_horizontal)
        } else {
            filterGroup?.check(R.id.clues_filter_vertical)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is found in the activity's view hierarchy, not under this fragment's own root.
        recyclerView = activity?.findViewById(R.id.clueListRecyclerView)
        val layoutManager = LinearLayoutManager(activity as Context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = if (direction == Crossword.ACROSS) {
            ClueListAdapter(
                activity as AppCompatActivity, crossword.getWordsAcross()
            )
        } else {
            ClueListAdapter(
                activity as AppCompatActivity, crossword.getWordsDown()
            )
        }

        // Applies a selection that was requested before the adapter existed.
        if (position != -1) {
            changePosition(position)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home stops the adapter's playback and reports the item as handled.
        if (item.itemId == android.R.id.home) {
            (recyclerView?.adapter as? ClueListAdapter)?.stopPlay()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the direction for views created later. When the adapter and the filter already exist,
     * it also swaps the word list and checks the matching radio button.
     */
    fun changeDirection(newDirection: Int) {
        direction = newDirection
        if (newDirection == Crossword.ACROSS) {
            val adapter = recyclerView?.adapter as? ClueListAdapter
            adapter?.updateWordList(crossword.getWordsAcross())
            filterGroup?.check(R.id.clues_filter_horizontal)
        } else {
            val adapter = recyclerView?.adapter as? ClueListAdapter
            adapter?.updateWordList(crossword.getWordsDown())
            filterGroup?.check(R.id.clues_filter_vertical)

            // Tell observers that the down clues are now shown
            NotificationCenter.getDefaultCenter().postNotification("SethWordDirectionDown")
        }
    }

    /**
     * The position is kept so that onViewCreated can apply it again after the view is recreated.
     */
    fun changePosition(newPosition: Int) {
        position = newPosition
        val adapter = recyclerView?.adapter as? ClueListAdapter
        adapter?.changeSelection(newPosition)
    }

    /**
     * This method and enableEverything only set a flag on the current adapter, and they do nothing
     * before the view is created.
     */
    fun disableEverything() {
        val adapter = recyclerView?.adapter as? ClueListAdapter
        adapter?.everythingDisabled = true
    }

    fun enableEverything() {
        val adapter = recyclerView?.adapter as? ClueListAdapter
        adapter?.everythingDisabled = false
    }

    companion object {
        const val ARG_CROSSWORD = "crossword"
        const val ARG_DIRECTION = "direction"
    }
}
