/*
 * Adapts BannerAd2 objects to the generic adapter lifecycle. The Factory claims only BannerAd2
 * instances and builds adapters, and onLoad creates and loads a BannerView2. Pause and resume are
 * passed on to that view once it exists.
 */
package com.tappx.ads;

import android.content.Context;

public class BannerAdapter extends BaseAdapter<BannerAd2> {
    private BannerView2 view;

    public static class Factory implements BaseAdapter.AdapterFactory<BannerAd2> {
        private final AdContext context;

        public Factory(AdContext adContext) {
            this.context = adContext;
        }

        @Override // com.tappx.ads.BaseAdapter.AdapterFactory
        public BaseAdapter<BannerAd2> create() {
            return new BannerAdapter(this.context);
        }

        @Override // com.tappx.ads.BaseAdapter.AdapterFactory
        public boolean accepts(AdObject adObject) {
            // Every other ad type is rejected, and so is null, because instanceof is false for
            // null.
            return adObject instanceof BannerAd2;
        }
    }

    public BannerAdapter(AdContext adContext) {
        super(adContext);
    }

    @Override // com.tappx.ads.BaseAdapter
    public void onResume() {
        // Before the first onLoad there is no view, so resume and likewise pause do nothing.
        BannerView2 bannerView2 = this.view;
        if (bannerView2 != null) {
            bannerView2.resume();
        }
    }

    @Override // com.tappx.ads.BaseAdapter
    public void onPause() {
        BannerView2 bannerView2 = this.view;
        if (bannerView2 != null) {
            bannerView2.pause();
        }
    }

    @Override // com.tappx.ads.BaseAdapter
    public void onLoad(Context context, BaseAdapter.AdapterListener adapterListener, BannerAd2 bannerAd2) {
        // Session data from the ad is applied before the view is created and loaded. Each call
        // replaces the view held from any earlier load.
        getSession().apply(bannerAd2.getData());
        BannerView2 bannerView2 = new BannerView2(context);
        this.view = bannerView2;
        bannerView2.load(bannerAd2, adapterListener, this);
    }

    @Override // com.tappx.ads.BaseAdapter
    public long getTimeout(BannerAd2 bannerAd2) {
        // A timeout of zero or less falls back to Defaults.DEFAULT_TIMEOUT. For example, 8000 is
        // returned as 8000, while 0 or -1 give the default.
        int m = bannerAd2.getTimeout();
        return m > 0 ? m : Defaults.DEFAULT_TIMEOUT;
    }
}
