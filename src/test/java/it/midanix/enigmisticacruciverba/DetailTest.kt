/*
 * Robolectric tests of the packet detail screen, whose GridView lists a packet's 25 games with
 * their percentages and launches GameActivity. Statuses come from GameStateManager and the
 * packet's save file, so tests write and save statuses before building the screen. texts renders
 * each adapter cell directly, with no layout, to read its label and percentage. Other tests cover
 * a truncated save file and the wide-screen MasterActivity, which shows a packet beside the list.
 */
package it.midanix.enigmisticacruciverba

import android.content.Intent
import android.widget.GridView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ToggleButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A packet's games with their progress, the filters, easy mode, and the game launch. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    @Before
    fun fresh() = AppTestSupport.resetSingletons()

    /**
     * Gets a fresh view for each position, passing no convertView, and joins label and percentage.
     * For example, game index 6 at 30 % gives "N. C.7 30 %", because labels count from 1.
     */
    private fun texts(grid: GridView) = (0 until grid.adapter.count).map {
        val cell = grid.adapter.getView(it, null, grid)
        cell.findViewById<TextView>(R.id.detail_item_grid_packetnumber).text.toString() + " " +
            cell.findViewById<TextView>(R.id.detail_item_grid_percentage).text
    }

    @Test
    fun showsFiltersAndLaunchesGames() {
        val app = RuntimeEnvironment.getApplication()
        val manager = GameStateManager.getInstance(app)
        manager.currentPacket = 3
        manager.getGameStatusForGame(6)!!.percentageComplete = 30
        // Saving writes packet 3's statuses to packet_3.save, the same file the truncated-save
        // test cuts short.
        manager.saveGameStatusForCurrentPacket()

        // Opened as MasterActivity opens it: the packet id as an Int extra.
        val intent = Intent(app, DetailActivity::class.java).putExtra(DetailFragment.ARG_ITEM_ID, 3)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val grid = detail.findViewById<GridView>(R.id.gridview)
        assertEquals(25, grid.adapter.count)
        assertEquals("N. C.1 0 %", texts(grid)[0])
        assertEquals("N. C.7 30 %", texts(grid)[6])
        assertEquals("N. C.25 0 %", texts(grid)[24])

        val filter = detail.findViewById<RadioGroup>(R.id.filter_selection)
        // The started filter keeps only game 7, the one at 30 %. The empty filter keeps the other
        // 24.
        filter.check(R.id.filter_started)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("N. C.7 30 %"), texts(grid))
        filter.check(R.id.filter_empty)
        ShadowLooper.idleMainLooper()
        assertEquals(24, grid.adapter.count)
        assertFalse(texts(grid).contains("N. C.7 30 %"))

        // Easy mode is saved for the game (a checked toggle means normal mode).
        val first = grid.adapter.getView(0, null, grid)
        // The toggle's click sets easy mode for game 0 and saves it; a new GameStateManager, not
        // the singleton, reads the value back from the file.
        first.findViewById<ToggleButton>(R.id.detail_item_grid_toggle).performClick()
        assertTrue(GameStateManager(app).also { it.currentPacket = 3 }.getGameStatusForGame(0)!!.easyModeEnabled)

        // Clicking the cell starts GameActivity for a result, with packet 3, game index 0 and easy
        // mode as extras.
        first.performClick()
        val game = shadowOf(detail).nextStartedActivityForResult
        assertEquals(GameActivity::class.java.name, game.intent.component!!.className)
        assertEquals(3, game.intent.getIntExtra("packetNumber", 0))
        assertEquals(0, game.intent.getIntExtra("gameNumber", -1))
        assertTrue(game.intent.getBooleanExtra("easyMode", false))

        // The grid refreshes when the game screen returns, and the game played leaves the filter.
        manager.getGameStatusForGame(0)!!.percentageComplete = 50
        shadowOf(detail).receiveResult(game.intent, android.app.Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertEquals(23, grid.adapter.count)
        assertEquals("N. C.2 0 %", texts(grid)[0])
        filter.check(R.id.filter_all)
        ShadowLooper.idleMainLooper()
        assertEquals("N. C.1 50 %", texts(grid)[0])

        // A cell recycled for another game leaves the easy mode of its former game as it was.
        val cell = grid.adapter.getView(0, null, grid)
        grid.adapter.getView(1, cell, grid)
        // Across all 25 games, game 0 is the only one in easy mode, so rebinding the cell changed
        // neither game 0 nor game 1.
        assertEquals(listOf(0), (0 until 25).filter { manager.getGameStatusForGame(it)!!.easyModeEnabled })
    }

    @Test
    fun aCutOffSaveStartsThePacketAfresh() {
        val app = RuntimeEnvironment.getApplication()
        GameStateManager.getInstance(app).apply { currentPacket = 3 }.saveGameStatusForCurrentPacket()
        // The app was killed while it wrote the file.
        val file = java.io.File(app.filesDir, "packet_3.save")
        // Keeps only the first 40 bytes of the file. getInfoForPacket must still answer, here with
        // Triple(25, 0, 0), rather than throw.
        file.writeBytes(file.readBytes().copyOf(40))
        assertEquals(Triple(25, 0, 0), GameStateManager(app).getInfoForPacket(3))
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    fun tabletShowsThePacketBesideTheList() {
        // With these qualifiers MasterActivity is two-pane, so a tap on list position 1 puts a
        // DetailFragment for packet 2 into item_detail_container; its cells read N. B.n.
        val master = Robolectric.buildActivity(MasterActivity::class.java).setup().get()
        assertTrue(master.twoPane)
        val list = master.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.item_list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val pane = master.supportFragmentManager.findFragmentById(R.id.item_detail_container) as DetailFragment
        assertEquals(2, pane.selectedPacket)
        assertEquals(25, pane.binding!!.gridview.adapter.count)
        assertEquals("N. B.1 0 %", texts(pane.binding!!.gridview)[0])
    }
}
