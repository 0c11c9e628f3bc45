/*
 * Lists the games of one packet in a grid, filtered by game status through a radio group in the
 * options menu. Each cell shows a label, a completion percentage and an easy-mode toggle.
 * GameStateManager holds the shared state: onViewCreated writes the selected packet into it as
 * currentPacket before loading that packet's saved state, and every later lookup of games and
 * statuses reads from it. gameCount sets how many cells the grid asks for, so it has to match the
 * length of the filtered list that getView reads. onActivityResult recounts it and posts a grid
 * refresh to the main thread.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ToggleButton

import androidx.fragment.app.Fragment

import it.midanix.enigmisticacruciverba.databinding.FragmentDetailBinding

import app.callbacks3.EasyModeToggleListener
import app.callbacks3.GameLaunchClickListener
import app.callbacks3.GridRefreshRunnable
import app.callbacks3.PacketFilterListener

class DetailFragment : Fragment() {

    var binding: FragmentDetailBinding? = null
    /**
     * Packet number from the arguments; it stays 0 when the argument is absent.
     */
    var selectedPacket: Int = 0
    private var filterGroup: RadioGroup? = null
    /**
     * Number of cells the adapter reports; getView indexes the filtered list with positions below
     * it.
     */
    var gameCount = 0
    lateinit var gridAdapter: GridAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            if (it.containsKey(ARG_ITEM_ID)) {
                selectedPacket = it.getInt(ARG_ITEM_ID)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the fragment layout
        binding = FragmentDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment holds no views after its view is destroyed.
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.crosswords_filter_menu, menu)
        val filter = menu.findItem(R.id.filter_selection_item)
        filter?.setActionView(R.layout.crosswords_multi_switch_layout)
        val gameStateManager = GameStateManager.getInstance(activity as Context)
        filterGroup = filter?.actionView?.findViewById(R.id.filter_selection)
        // Filter changes go to PacketFilterListener together with the shared manager.
        filterGroup?.setOnCheckedChangeListener(PacketFilterListener(this, gameStateManager))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gameStateManager = GameStateManager.getInstance(activity as Context)
        // Must be set before the load below, which works on the current packet.
        gameStateManager.currentPacket = selectedPacket
        gameStateManager.loadSavedGameStateForCurrentPacket(GridAdapterInitializer(this, gameStateManager))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The game may have moved out of the filter, so the count follows the new filtered list.
        gameCount = GameStateManager.getInstance(requireActivity())
            .getArrayOfIndexGameStatusForCurrentPacketFilterd(getStatusFilter()).size
        val mainHandler = Handler(Looper.getMainLooper())
        // The refresh is posted to the main looper instead of running inside this callback.
        mainHandler.post(GridRefreshRunnable(this, 0))
    }

    fun getStatusFilter(): GameStateManager.GrameStatusFilter {
        // Maps the checked button's position among the group's children: 0 gives all, 1 gives
        // started and 2 gives empty. For example, checking the third child gives index 2 and the
        // empty filter. With no group yet, the chain yields null; with no checked button,
        // indexOfChild gets null and returns -1. Both cases fall back to all.
        return when (filterGroup?.indexOfChild(filterGroup?.findViewById<RadioButton>(filterGroup?.checkedRadioButtonId ?: 0 ))) {
            0 -> GameStateManager.GrameStatusFilter.all
            1 -> GameStateManager.GrameStatusFilter.started
            2 -> GameStateManager.GrameStatusFilter.empty
            else -> GameStateManager.GrameStatusFilter.all
        }
    }

    /**
     * Builds every cell from the filtered game list on each getView call; items carry no data, and
     * every id is 0.
     */
    inner class GridAdapter(val mParentFragment: Fragment): BaseAdapter() {

        private val inflater: LayoutInflater = LayoutInflater.from(mParentFragment.activity)

        override fun getCount(): Int {
            // Must not exceed the size of the filtered list, or games[position] in getView goes
            // out of range.
            return gameCount
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0L
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            // Inflates a new cell only when there is no recycled view to reuse.
            if (view == null) {
                view = inflater.inflate(R.layout.detail_item_grid, parent, false)
            }
            val packetNumberTextView = view!!.findViewById<TextView>(R.id.detail_item_grid_packetnumber)
            val percentageTextView = view.findViewById<TextView>(R.id.detail_item_grid_percentage)
            val easyModeToggle = view.findViewById<ToggleButton>(R.id.detail_item_grid_toggle)
            val gameStateManager = GameStateManager.getInstance(mParentFragment.requireActivity())
            // Recomputed for each cell, so a new filter shows on the next layout as long as
            // gameCount was updated with it.
            val games = gameStateManager.getArrayOfIndexGameStatusForCurrentPacketFilterd(getStatusFilter())
            val game = games[position]
            val gameStatus = gameStateManager.getGameStatusForGame(game)
            // Without a status, a recycled cell keeps the text and toggle state it had before.
            if (gameStatus != null) {
                // The packet is shown as the character whose code is currentPacket plus 64, and
                // the game as its zero-based index plus one, so index 4 prints as 5.
                packetNumberTextView.text =
                    "N. ${(gameStateManager.currentPacket + 64).toChar()}.${game + 1}"
                percentageTextView.text = "${gameStatus.percentageComplete} %"
                // A checked toggle means easy mode is off. A recycled cell's listener belongs to
                // another game, so it is dropped before the state is set.
                easyModeToggle.setOnCheckedChangeListener(null)
                easyModeToggle.isChecked = !gameStatus.easyModeEnabled
                easyModeToggle.setOnCheckedChangeListener(EasyModeToggleListener(gameStateManager, game))
            }
            // Set even when gameStatus is null. The listener receives the position in the filtered
            // list, not the game index.
            view.setOnClickListener(GameLaunchClickListener(this, this@DetailFragment, gameStateManager, position, gameStatus))
            return view
        }

    }

    companion object {
        const val ARG_ITEM_ID = "item_id"
    }
}
