/*
 * Builds a new AdServiceImpl on every get() call, wiring in the context, configuration, request
 * queue, cache store, device info, preferences and executor held by the SettingsProvider.
 */
package com.tappx.ads;

public final class SettingsSupplier implements SupplierContract.Supplier2 {
    public final SettingsProvider source;

    public SettingsSupplier(SettingsProvider source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SettingsProvider settings = this.source;
        return new AdServiceImpl(settings.getContext(), settings.getConfiguration(), SettingsProvider.getRequestQueue(settings), SettingsProvider.getCacheStore(settings), settings.getDeviceInfo(), settings.getPreferences(), SettingsProvider.getExecutor(settings));
    }
}
