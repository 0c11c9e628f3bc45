/*
 * Supplier that builds a new SettingsSnapshot on every get, using the source's current settings
 * and key, so no snapshot is reused.
 */
package com.tappx.ads;

public final class DataSupplier implements SupplierContract.Supplier2 {

    public final GameSettings source;

    public DataSupplier(GameSettings source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return new SettingsSnapshot(this.source.getSettings(), GameSettings.getKey(this.source));
    }
}
