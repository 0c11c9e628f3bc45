/*
 * Shows the packet list and sends a tap either to a detail fragment beside the list or to a
 * separate detail activity. onCreate picks the pane mode from whether the layout has a detail
 * container. It then builds the adapter, which copies that mode, loads packet status through
 * GameStateManager and starts onboarding when the stored onboarding version is older than the
 * current one. Each row reads its counts from GameStateManager when it is bound, so rebinding
 * every row in onResume is enough to refresh the list.
 */
package it.midanix.enigmisticacruciverba

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.taltator.addapptr.AATKit
import it.midanix.enigmisticacruciverba.databinding.ActivityMasterBinding
import it.midanix.enigmisticacruciverba.databinding.MasterItemListContentBinding

/**
 * Main activity: contains the list of packets.
 * This activity can be in two different mode based on the screen size:
 *  - single pane mode
 *  - dual pane mode
 */
class MasterActivity : AppCompatActivity() {

    lateinit var binding: ActivityMasterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMasterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Remove the landscape mode if device is not a tablet
        if (resources.getBoolean(R.bool.isTablet)) {
            // Tablets are locked to landscape and every other device to portrait, so the activity
            // never rotates.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Set up the toolbar
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = title

        // Two-pane mode depends only on whether the inflated layout includes the detail container.
        if (binding.includedLayout.itemDetailContainer != null) {
            twoPane = true
        }

        // Must run after the twoPane check, because the adapter copies the flag when it is built
        // and never sees later changes.
        setupRecyclerView(binding.includedLayout.itemList)

        // Load the status of all packets
        GameStateManager.getInstance(this).loadPacketStatus()

        // Onboarding process
        val preferences = getSharedPreferences(Constants.onboardingFileName, Context.MODE_PRIVATE)
        val lastOnboarding = preferences.getInt(Constants.onboardingSetting, 0)
        // A missing setting reads as 0, so the first launch always shows onboarding. The current
        // version is stored as soon as the onboarding activity is started, so it appears once per
        // version even if the user leaves it early.
        if (lastOnboarding < Constants.onboardingVersion) {
            val intent = Intent(this, OnboardingActivity::class.java)
            startActivity(intent)

            val editor = preferences.edit()
            editor.putInt(Constants.onboardingSetting, Constants.onboardingVersion)
            editor.apply()
        }
    }

    /**
     * Create the menu in the toolbar
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.master_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        SoundManager.getInstance(this).deinit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.master_setup_item -> {
                SoundManager.getInstance(this).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
                val intent = Intent(this, SetupActivity::class.java)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = SimpleItemRecyclerViewAdapter(this, twoPane)
    }

    override fun onPause() {
        // The ad SDK is told about each pause and resume of this activity.
        AATKit.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AATKit.onActivityResume(this)
        // A game played since the list was drawn changes its packet's counts.
        binding.includedLayout.itemList.adapter?.notifyDataSetChanged()
    }

    /**
     * Stays false unless onCreate finds the detail container; it is read when the adapter is
     * built.
     */
    var twoPane: Boolean = false

    class SimpleItemRecyclerViewAdapter(
        private val parentActivity: MasterActivity,
        private val twoPane: Boolean
    ) :
            RecyclerView.Adapter<SimpleItemRecyclerViewAdapter.ViewHolder>() {

        /**
         * One listener serves every row. It reads the 1-based packet id from the clicked row's
         * tag, set in onBindViewHolder, and passes it under ARG_ITEM_ID either to a new
         * DetailFragment that replaces the container's content or to DetailActivity.
         */
        private val itemClickListener = View.OnClickListener {
            SoundManager.getInstance(MyApplication.instance).playSound(SoundManager.AvailableSounds.GENERIC_BUTTON)
            if (twoPane) {
                val fragment = DetailFragment().apply {
                    arguments = Bundle().apply {
                        putInt(DetailFragment.ARG_ITEM_ID, it.tag as Int)
                    }
                }
                parentActivity.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.item_detail_container, fragment)
                        .commit()
            } else {
                val intent = Intent(it.context, DetailActivity::class.java).apply {
                    putExtra(DetailFragment.ARG_ITEM_ID, it.tag as Int)
                }
                it.context.startActivity(intent)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = MasterItemListContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        /**
         * The row count is the fixed packet total, not the number of loaded status entries.
         */
        override fun getItemCount(): Int = GameConfiguration.numberOfPackets

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val gameState = GameStateManager.getInstance(MyApplication.instance)
            val packetId = position
            // Positions start at 0 and packet ids start at 1, so position 2 asks for packet 3 and
            // is labelled 'C'. The triple's parts are shown as the empty, started and finished
            // counts.
            val packetCounts = gameState.getInfoForPacket(packetId + 1)
            val packetName = 'A' + packetId
            holder.packetname.text = MyApplication.instance.getString(R.string.package_name, packetName)
            holder.empty.text = packetCounts.first.toString()
            holder.started.text = packetCounts.second.toString()
            holder.finished.text = packetCounts.third.toString()
            with(holder.itemView) {
                // The click listener reads this tag as the packet id, so it must be the same
                // 1-based id used for the counts.
                tag = packetId + 1
                setOnClickListener(itemClickListener)
            }
        }

        inner class ViewHolder(binding: MasterItemListContentBinding) : RecyclerView.ViewHolder(binding.root) {
            val packetname: TextView = binding.masterItemPacketname
            val empty: TextView = binding.masterItemEmpty
            val started: TextView = binding.masterItemStarted
            val finished: TextView = binding.masterItemFinished
        }
    }
}
