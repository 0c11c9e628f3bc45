/*
 * Callbacks a banner reports: load, show and close, errors as a TrackingEvent, progress as a
 * float, and its view with a ViewState once ready.
 */
package com.tappx.ads;

import android.view.View;

public interface BannerCallback {
    void onClosed();

    void onError(TrackingEvent trackingEvent);

    void onLoaded();

    void onProgress(float f);

    void onShown();

    void onViewReady(View view, ViewState viewState);
}
