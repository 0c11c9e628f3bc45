/*
 * Runs one of two actions on a held l1_2 when executed as a Runnable: mode 0 calls its instance
 * method l, and any other mode calls the static l1_2.d with the same object.
 */
package app.callbacks2;

import com.zalnenor.android.min.l1_2;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final l1_2 target;

    public CallbackRunnable(final l1_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                l1_2.d(this.target);
                return;
            }
            case 0: {
                this.target.l();
                return;
            }
        }
    }
}
