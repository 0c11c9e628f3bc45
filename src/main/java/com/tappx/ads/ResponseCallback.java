/*
 * On a successful load, casts the result to BannerAd2, clears the requester's handle, stores the
 * ad on the requester and logs.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;

public final class ResponseCallback implements SuccessListener {
    public final AdRequester requester;

    public ResponseCallback(AdRequester adRequester) {
        this.requester = adRequester;
    }

    @Override // com.tappx.ads.SuccessListener
    public final void onSuccess(@NonNull Object obj) {
        // The cast throws ClassCastException if the success value is not a BannerAd2.
        BannerAd2 bannerAd = (BannerAd2) obj;
        AdRequester adRequester = this.requester;
        AdRequester.setHandle(adRequester, (AdService.Handle) null);
        AdRequester.setAd(adRequester, bannerAd);
        Logger2.debug("hxsTS1PgJe7SvMvbIVXAleqYGWt1TgQOogRt9pTwP9Y");
    }
}
