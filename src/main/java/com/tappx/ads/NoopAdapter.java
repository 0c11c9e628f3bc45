package com.tappx.ads;

import android.app.Activity;

/**
 * Adapter that reports an error as soon as it is asked to load.
 */
public class NoopAdapter implements BannerAdapter {
    @Override
    public void load(Activity activity, String data, Listener listener){
        // Fails synchronously, so the listener's onError runs before load returns.
        listener.onError(this);
    }

    @Override
    public void show() {

    }

    @Override
    public void destroy() {

    }
}
