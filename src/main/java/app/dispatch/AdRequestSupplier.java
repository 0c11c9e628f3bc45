/*
 * Defers an ad request until get is called, holding every argument the request needs. Selector 0
 * sends it through the static a_2.b with the listener treated as an InterstitialAdRequestListener.
 * Any other selector uses a_2.a with a StandaloneAdRequestListener.
 */
package app.dispatch;

import android.content.Context;

import com.zalnenor.android.InterstitialAdRequestListener;
import com.zalnenor.android.RequestOptions;
import com.zalnenor.android.StandaloneAdRequestListener;
import com.zalnenor.android.min.f7_2;

public final class AdRequestSupplier implements f7_2 {
    public final int selector;
    public final com.zalnenor.android.core.a_2 adService;
    public final Context context;
    public final String placementId;
    /**
     * Kept as Object because its type depends on selector; a mismatch surfaces as
     * ClassCastException inside get.
     */
    public final Object listener;
    public final RequestOptions options;

    public AdRequestSupplier(com.zalnenor.android.core.a_2 feedAdCore, Context context, String string, Object object, RequestOptions requestOptions, int n) {
        this.selector = n;
        this.adService = feedAdCore;
        this.context = context;
        this.placementId = string;
        this.listener = object;
        this.options = requestOptions;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0: {
                return com.zalnenor.android.core.a_2.b(this.adService, this.context, this.placementId, (InterstitialAdRequestListener)this.listener, this.options);
            }
        }
        return com.zalnenor.android.core.a_2.a(this.adService, this.context, this.placementId, (StandaloneAdRequestListener)this.listener, this.options);
    }
}
