/*
 * Contract for a provider that loads an ad for a network and data string and then reports one
 * result or an error to its listener.
 */
package com.tappx.ads;

import com.tappx.sdk.android.AdRequest;

public interface AdProvider {

    void setListener(AdProviderListener adProviderListener);
    /**
     * Set the listener before calling load, because results are delivered only through it.
     */
    void load(String network, String data, AdType2 type, AdRequest adRequest);
    void destroy();

    interface AdProviderListener{
        void onLoad(AdResult networkAd);

        void onError(LoadError error);
    }
}
