// Stand-in for an ad SDK's video player (not in the tree): the prepared and completion entry points
// that PlaybackPreparedListener and CompletionListener call. Ad services are not rebuilt here.
package com.smaato.sdk.video.vast.vastplayer.system;

import android.media.MediaPlayer;

public class SystemMediaPlayer {
    /** Prepared: the ad video starts. */
    public static void c(SystemMediaPlayer player, MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    /** Completed. */
    public static void e(SystemMediaPlayer player, MediaPlayer mediaPlayer) {
    }
}
