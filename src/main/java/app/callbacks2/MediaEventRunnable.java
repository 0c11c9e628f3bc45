/*
 * Reports one media playback milestone on a held MediaEvents session when run, with the mode
 * picking which: 0 skipped, 1 midpoint, 2 complete, 3 third quartile, and any other value first
 * quartile. Each run reports the event again, so running an instance twice reports it twice.
 */
package app.callbacks2;

import com.iab.omid.library.feedad.adsession.media.MediaEvents;

public final class MediaEventRunnable implements Runnable {
    public final int mode;
    public final MediaEvents target;

    public MediaEventRunnable(final MediaEvents target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                this.target.firstQuartile();
                return;
            }
            case 3: {
                this.target.thirdQuartile();
                return;
            }
            case 2: {
                this.target.complete();
                return;
            }
            case 0: {
                this.target.skipped();
                return;
            }
            case 1: {
                this.target.midpoint();
                return;
            }
        }
    }
}
