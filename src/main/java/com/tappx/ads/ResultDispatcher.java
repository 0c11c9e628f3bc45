/*
 * Callback that receives an ad load result and passes it on through the owning handler. The stored
 * ad unit, format, size and request are kept so the load can be reissued. Kind 0 dispatches a
 * non-null result, and on null it asks the owner to dispatch a fresh load. Any other kind first
 * hands a result that has a source to the owner's provider, then dispatches the result.
 */
package com.tappx.ads;

import com.tappx.sdk.android.AdRequest;

public final class ResultDispatcher implements AdLoadCallback, ResultCallback {

    public final String adUnitId;
    public final AdRequest adRequest;
    public final String format;
    public final AdRequestHandler owner;
    public final AdType2 adSize;
    public final int kind;

    public ResultDispatcher(
            AdRequestHandler owner,
            String adUnitId,
            String format,
            AdType2 adSize,
            AdRequest adRequest,
            int kind) {
        this.kind = kind;
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.format = format;
        this.adSize = adSize;
        this.adRequest = adRequest;
    }

    @Override
    public final void onResult(AdResult ad) {
        int kind = this.kind;
        AdRequestHandler owner = this.owner;

        // The kind value is fixed at construction and chooses the branch for every result this
        // instance receives.
        switch(kind) {
            case 0:
                if (ad != null) {
                    AdRequestHandler.dispatchResult(owner, ad);
                    break;
                }
                AdRequestHandler.dispatchLoad(owner, this.adUnitId, this.format, this.adSize, this.adRequest);
                break;
            default:
                if (ad.getSource() != null) {
                    AdRequestHandler.getProvider(owner).load(this.adUnitId, this.format, this.adSize, this.adRequest, ad.getSource());
                }
                // Reached whether or not a provider load was started, so the result is always
                // dispatched in this branch.
                AdRequestHandler.dispatchResult(owner, ad);
                break;
        }
    }

    @Override
    public final void onSuccess(Object adResult) {
        // Generic entry point; the value is cast to AdResult, so any other type throws
        // ClassCastException.
        this.onResult((AdResult)adResult);
    }
}
