/*
 * Implements InterstitialAd cancel by calling the static a_2.h; the class holds no state.
 */
package app.dispatch;

import com.zalnenor.android.InterstitialAd;

public final class InterstitialAdCanceller implements InterstitialAd {
    @Override
    public final void cancel() {
        com.zalnenor.android.core.a_2.h();
    }
}
