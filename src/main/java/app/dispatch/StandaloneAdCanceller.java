/*
 * Implements StandaloneAd cancel by calling the static a_2.j; the class holds no state.
 */
package app.dispatch;

import com.zalnenor.android.StandaloneAd;

public final class StandaloneAdCanceller implements StandaloneAd {
    @Override
    public final void cancel() {
        com.zalnenor.android.core.a_2.j();
    }
}
