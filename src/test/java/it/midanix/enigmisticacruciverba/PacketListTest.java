/*
 * Checks the packet list of MasterActivity: eight rows named by letter, with each packet's games
 * split into empty, started and finished. It also checks the counts after a game status is saved
 * and the activities that a row tap and the settings menu item start. Packets are numbered from 1
 * while list positions start at 0, so packet 2 is row 1, "Pacchetto B", and a tap on row 2 sends
 * item id 3.
 */
package it.midanix.enigmisticacruciverba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The packet list counts each packet's games; a row opens its packet, the menu the settings. */
@RunWith(RobolectricTestRunner.class)
public class PacketListTest {
    @Before
    public void fresh() {
        AppTestSupport.INSTANCE.resetSingletons();
    }

    /**
     * Creates and binds a fresh view holder for one position straight from the adapter, without
     * any layout, and returns its name, empty, started and finished texts. Because it binds anew
     * on each call, it shows the adapter's current data.
     */
    private static String[] row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), 0);
        adapter.bindViewHolder(holder, position);
        MasterActivity.SimpleItemRecyclerViewAdapter.ViewHolder row = (MasterActivity.SimpleItemRecyclerViewAdapter.ViewHolder) holder;
        return new String[] {row.getPacketname().getText().toString(), row.getEmpty().getText().toString(),
                row.getStarted().getText().toString(), row.getFinished().getText().toString()};
    }

    @Test
    public void listsPacketsAndOpensThem() {
        ActivityController<MasterActivity> controller = Robolectric.buildActivity(MasterActivity.class).setup();
        MasterActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.item_list);
        assertEquals(8, list.getAdapter().getItemCount());
        int[] games = {2, 25, 25, 30, 30, 30, 30, 30};
        // Row names add the position to 'A'; no game has been played yet, so every game of a
        // packet counts as empty.
        for (int packet = 0; packet < 8; packet++) {
            String[] expected = {"Pacchetto " + (char) ('A' + packet), String.valueOf(games[packet]), "0", "0"};
            org.junit.Assert.assertArrayEquals(expected, row(list, packet));
        }

        // A game saved as started moves from empty to started, also for a manager built anew.
        GameStateManager manager = GameStateManager.Companion.getInstance(activity);
        // Packet 2 has 25 games; game 4 at 40 percent counts as started and game 5 at 100 as
        // finished, which leaves 25 - 2 = 23 empty.
        manager.setCurrentPacket(2);
        manager.getGameStatusForGame(4).setPercentageComplete(40);
        manager.getGameStatusForGame(5).setPercentageComplete(100);
        manager.saveGameStatusForCurrentPacket();
        org.junit.Assert.assertArrayEquals(new String[] {"Pacchetto B", "23", "1", "1"}, row(list, 1));
        assertEquals(new kotlin.Triple<>(23, 1, 1), new GameStateManager(activity).getInfoForPacket(2));

        // Back from a game, the list shows the new counts.
        controller.pause().resume();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("23", ((MasterActivity.SimpleItemRecyclerViewAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1)).getEmpty().getText().toString());

        // MasterActivity started onboarding on this first start; a row opens its packet.
        assertEquals(OnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(2);
        holder.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra(DetailFragment.ARG_ITEM_ID, 0));

        shadowOf(activity).clickMenuItem(R.id.master_setup_item);
        assertEquals(SetupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
