/*
 * Finishes one install referrer lookup that was started through InstallReferrerProvider. When
 * setup completes, a non-OK response code, or any exception raised while reading or passing on the
 * referrer, reaches the callback as UNAVAILABLE. Otherwise the provider converts the referrer
 * details and hands them to the callback.
 */
package com.tappx.ads;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/** Reads the referrer once the Play Store service is connected, then closes the connection. */
public final class ReferrerConnectionListener implements InstallReferrerStateListener {

    private final InstallReferrerProvider provider;
    private final ReferrerProvider.ReferrerCallback callback;

    public ReferrerConnectionListener(InstallReferrerProvider provider, ReferrerProvider.ReferrerCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient client = InstallReferrerProvider.getReferrerClient(provider);
        try {
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                callback.onError(ReferrerProvider.ReferrerCallback.ErrorReason.UNAVAILABLE);
                return;
            }
            callback.onReferrer(InstallReferrerProvider.toReferrerData(provider, client.getInstallReferrer()));
        } catch (Exception e) {
            callback.onError(ReferrerProvider.ReferrerCallback.ErrorReason.UNAVAILABLE);
        } finally {
            // finally runs on every path, including the early return, so the check flag is cleared
            // and the connection ends once per finished setup.
            InstallReferrerProvider.clearCheckFlag(provider);
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
