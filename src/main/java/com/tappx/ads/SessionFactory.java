package com.tappx.ads;

/**
 * Each get() call builds a new VastRequestLoader. Its first argument comes from the lazy
 * tracker, fetched at call time.
 */
public final class SessionFactory implements SupplierContract.Supplier2 {
    public final SdkComponents components;

    public SessionFactory(SdkComponents sdkComponents) {
        this.components = sdkComponents;
    }

    @Override // SupplierContract.Supplier2
    public final Object get() {
        SdkComponents sdkComponents = this.components;
        return new VastRequestLoader((AdConfig2) SdkComponents.getLazyTracker(sdkComponents).get(), new HostValidator(), sdkComponents.getAdConfig(), SdkComponents.getStorage(sdkComponents));
    }
}
