/*
 * MediaPlayer prepared callback shared by three kinds of player, with target cast to a different
 * type for each mode. For clue audio, it starts the adapter's shared player and refreshes the list
 * twice: once right away and once on a later main loop pass through AdapterNotifier. For the game
 * screen, it shows the play button unless the activity is in restart mode.
 */
package app.media

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import app.callbacks3.AdapterNotifier
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer
import it.midanix.enigmisticacruciverba.ClueListAdapter
import it.midanix.enigmisticacruciverba.GameActivity

// mode 0: forwards to the ad player, 1: starts clue audio playback, otherwise shows the game play button
class PlaybackPreparedListener(
    val target: Any,
    val mode: Int
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        when (mode) {
            0 -> SystemMediaPlayer.c(target as SystemMediaPlayer, player)
            1 -> {
                val adapter = target as ClueListAdapter
                Log.i("ENI_CRUCI", "PreparedListener")
                adapter.mediaPlayer.start()
                // The posted AdapterNotifier runs only after this callback returns, so the rows
                // are redrawn again after start has been called.
                adapter.notifyDataSetChanged()
                Handler(Looper.getMainLooper()).post(AdapterNotifier(adapter, 2))
            }
            else -> {
                val activity = target as GameActivity
                // In restart mode the button's visibility is left as it was, and a null
                // gamePlayButton means nothing is shown.
                if (!activity.restartMode) {
                    activity.binding.gamePlayButton?.visibility = View.VISIBLE
                }
            }
        }
    }
}
