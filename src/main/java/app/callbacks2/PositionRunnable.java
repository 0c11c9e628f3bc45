/*
 * Delivers an x and y pair, captured at construction, to one of four static handlers when run.
 * Mode 0 expects an l1_2.a_2 target, mode 1 a ta_2, mode 2 a VideoPlayerView, and any other mode a
 * VastElementView.
 */
package app.callbacks2;

import com.zalnenor.android.min.l1_2;
import com.zalnenor.android.min.ta_2;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class PositionRunnable implements Runnable {
    public final int y;
    public final int mode;
    public final int x;
    public final Object target;

    /**
     * The constructor takes x before y, which is the order every handler receives them in. Both
     * are int, so swapped arguments would silently transpose the values.
     */
    public PositionRunnable(final int x, final int y, final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                VastElementView.a((VastElementView) this.target, this.x, this.y);
                return;
            }
            case 2: {
                VideoPlayerView.e((VideoPlayerView) this.target, this.x, this.y);
                return;
            }
            case 1: {
                ta_2.j((ta_2) this.target, this.x, this.y);
                return;
            }
            case 0: {
                l1_2.a_2.a((l1_2.a_2) this.target, this.x, this.y);
                return;
            }
        }
    }
}
