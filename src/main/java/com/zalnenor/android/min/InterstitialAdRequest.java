/*
 * A standalone ad request for interstitials. It forwards every constructor argument unchanged to
 * the standalone request base and reports the interstitial ad type through getAdType.
 */
package com.zalnenor.android.min;

import android.content.Context;

import com.zalnenor.android.FeedAdSdkOptions;
import com.zalnenor.android.RequestOptions;
import com.zalnenor.android.StandaloneAdRequestListener;

public final class InterstitialAdRequest extends com.zalnenor.android.core.StandaloneAdRequestBase {

    public InterstitialAdRequest(Context context, String adUnitId, SdkContext sdkContext,
                                 StandaloneAdRequestListener adListener,
                                 RequestOptions requestOptions, FeedAdSdkOptions options) {
        super(context, adUnitId, sdkContext, adListener, requestOptions, options);
    }

    @Override public final AdType2 getAdType() {
        return AdType2.AdTypeInterstitial;
    }

}
