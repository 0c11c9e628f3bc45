/*
 * Forwards ad request events to the AdView's listener. A close or a failure finishes the AdView's
 * activity. Viewability changes toggle the AdView's viewable state, and open and load events are
 * ignored.
 */
package com.tappx.ads;

import android.view.View;

/**
 * implementation of Tappx listener
 */
public final class InlineAdListener implements AdRequest2.RequestListener {

    public final AdView adView;

    /**
     * @param adView adView wrapper
     */
    public InlineAdListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onClicked() {
        if (AdView.getListener(adView) != null) {
            AdView.getListener(adView).onClicked();
        }
    }

    @Override
    public final void onOpened() {
        // nothing to do
    }

    @Override
    public final void onLoaded(View view) {
        // nothing to do
    }

    @Override
    public final void onClosed() {
        if (AdView.getListener(adView) != null) {
            AdView.getListener(adView).onClosed();
        }
        // The activity is finished even when no listener is set; on close the listener hears about
        // it first.
        AdView.getActivity(adView).finish();
    }

    @Override
    public final void onFailed() {
        // A failure finishes the activity without telling the listener anything.
        AdView.getActivity(adView).finish();
    }

    @Override
    public final void onViewableChanged(boolean viewable) {
        if (viewable) {
            AdView.onViewable(adView);
        } else {
            AdView.onNotViewable(adView);
        }
    }
}
