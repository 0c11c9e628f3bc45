/*
 * Delivers a start or stop notice to the target held in the b field of a d_2 instance: kind 0
 * calls onStarted, and any other kind calls onStopped. Either call is made only if the instance's
 * c field still equals the executor captured at construction, so notices queued before the
 * executor changed are discarded.
 */
package location.compat;

import java.util.concurrent.Executor;

public final class GnssStatusNotifier implements Runnable {

    public final int kind;
    public final Executor executor;
    public final androidx.core.location.d_2 compat;

    public GnssStatusNotifier(androidx.core.location.d_2 gnssStatusListenerCompat, Executor executor, int kind) {
        this.kind = kind;
        this.compat = gnssStatusListenerCompat;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            // Although it comes first in the source, the default branch still matches every kind
            // except 0.
            default: {
                final androidx.core.location.d_2 target = this.compat;
                final Executor executor = this.executor;
                if (target.c == executor) {
                    target.b.onStopped();
                    return;
                }
                return;
            }
            case 0: {
                final androidx.core.location.d_2 target = this.compat;
                final Executor executor2 = this.executor;
                if (target.c == executor2) {
                    target.b.onStarted();
                    return;
                }
                return;
            }
        }
    }
}
