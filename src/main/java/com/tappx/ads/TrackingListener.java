/*
 * Wraps an adapter listener and adds bookkeeping before each call is forwarded. Load and error set
 * the adapter's flag, show and close fire tracking from the ad object, and click passes straight
 * through.
 */
package com.tappx.ads;

public final class TrackingListener implements BaseAdapter.AdapterListener {
    public final BaseAdapter ad;
    public final BaseAdapter.AdapterListener delegate;

    public TrackingListener(BaseAdapter ad, BaseAdapter.AdapterListener delegate) {
        this.ad = ad;
        this.delegate = delegate;
    }

    @Override
    public final void onLoad(BaseAdapter ad) {
        // The flag is set on the wrapped adapter, while the adapter passed in is the one
        // forwarded.
        this.ad.setFlag(true);
        delegate.onLoad(ad);
    }

    @Override
    public final void onShow() {
        // Tracking is fired before the delegate is told, so it runs even if the delegate throws.
        this.ad.getTracker().track(this.ad.getAdObject().getCompleteTracking());
        delegate.onShow();
    }

    @Override
    public final void onClick() {
        delegate.onClick();
    }

    @Override
    public final void onError(LoadError error) {
        this.ad.setFlag(true);
        delegate.onError(error);
    }

    @Override
    public final void onClose() {
        this.ad.getTracker().track(this.ad.getAdObject().getMidpointTracking());
        delegate.onClose();
    }
}
