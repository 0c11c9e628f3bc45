/*
 * Routes a MediaPlayer completion to one of several receivers, chosen by an integer kind fixed at
 * construction. The target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.callbacks

import android.media.MediaPlayer
import com.inmobi.media.q8_2
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer
import it.midanix.enigmisticacruciverba.ClueListAdapter
import it.midanix.enigmisticacruciverba.GameActivity
import it.midanix.enigmisticacruciverba.R

// MediaPlayer.OnCompletionListener that dispatches to one of several targets chosen by kind
class CompletionListener(val target: Any, val kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        // Any kind other than 0, 1 or 2 falls to the GameActivity branch, which clears isPlaying
        // and shows the play icon when the button exists.
        when (kind) {
            0 -> q8_2.a(target as q8_2, mp)
            1 -> SystemMediaPlayer.e(target as SystemMediaPlayer, mp)
            // Sets playingPosition to -1 and redraws every row, instead of a single one.
            2 -> { val adapter = target as ClueListAdapter; adapter.playingPosition = -1; adapter.notifyDataSetChanged() }
            else -> { val activity = target as GameActivity; activity.isPlaying = false; activity.binding.gamePlayButton?.setImageResource(R.drawable.ic_play) }
        }
    }
}
