/*
 * Forwards MediaPlayer info callbacks to a static handler on one of three player types and returns
 * that handler's boolean, which tells the platform whether the info was handled. Mode 0 expects a
 * ta_2 target, mode 1 a q8_2, and any other mode a SystemMediaPlayer. A target of the wrong type
 * throws ClassCastException.
 */
package app.callbacks2;

import android.media.MediaPlayer;

import com.zalnenor.android.min.ta_2;
import com.inmobi.media.q8_2;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

public final class MediaInfoListener implements MediaPlayer.OnInfoListener {
    public final int mode;
    public final Object target;

    public MediaInfoListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onInfo(final MediaPlayer mediaPlayer, final int what, final int extra) {
        switch (this.mode) {
            default: {
                return SystemMediaPlayer.d((SystemMediaPlayer) this.target, mediaPlayer, what, extra);
            }
            case 0: {
                return ta_2.l((ta_2) this.target, mediaPlayer, what, extra);
            }
            case 1: {
                return q8_2.b((q8_2) this.target, mediaPlayer, what, extra);
            }
        }
    }
}
