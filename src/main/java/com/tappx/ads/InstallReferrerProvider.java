/*
 * Fetches the Play install referrer through the Install Referrer library and turns it into
 * ReferrerData for a ReferrerCallback. A boolean in SharedPreferences is written before each
 * connection attempt and removed when the attempt cannot start, so its presence on a later call
 * changes the outcome. The static methods give other classes in the package access to the client,
 * the flag reset and the conversion.
 */
package com.tappx.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

public class InstallReferrerProvider implements ReferrerProvider {

    private final Context appContext;
    private final SharedPreferences preferences;

    /**
     * Created on each attempt in requestReferrer; null until the first attempt.
     */
    private InstallReferrerClient referrerClient;

    public InstallReferrerProvider(Context appContext, SharedPreferences preferences) {
        this.appContext = appContext;
        this.preferences = preferences;
    }

    public static void clearCheckFlag(InstallReferrerProvider provider) {
        provider.clearReferrerFlag();
    }

    public static InstallReferrerClient getReferrerClient(InstallReferrerProvider provider) {
        return provider.referrerClient;
    }

    public static ReferrerData toReferrerData(InstallReferrerProvider provider, ReferrerDetails details) {
        return provider.toReferrer(details);
    }

    @Override
    public void requestReferrer(@NonNull ReferrerCallback callback) {
        // A flag left over from an earlier attempt means that attempt was interrupted; report an organic install instead
        if (!hasStoredReferrer()) {
            try {
                // commit() writes synchronously, so the flag is on disk before the connection
                // starts, even if the process dies during it.
                markReferrerStored();
                referrerClient = InstallReferrerClient.newBuilder(appContext).build();
                referrerClient.startConnection(new ReferrerConnectionListener(this, callback));
            } catch (NoClassDefFoundError e) {
                clearReferrerFlag();
                e.printStackTrace();
            } catch (Throwable e) {
                // Any other failure while building or connecting removes the flag and reports the
                // service as unavailable.
                clearReferrerFlag();
                callback.onError(ReferrerCallback.ErrorReason.UNAVAILABLE);
            }
        } else {
            callback.onReferrer(new ReferrerData("utm_source=google-play&utm_medium=organic", System.currentTimeMillis(),
                    System.currentTimeMillis()));
        }
    }

    private boolean hasStoredReferrer() {
        return preferences.getBoolean("tpx_AOF_LhXufmHbgM7U0X6NTMa6", false);
    }

    private void markReferrerStored() {
        preferences.edit()
                .putBoolean("tpx_AOF_LhXufmHbgM7U0X6NTMa6", true)
                .commit();
    }

    private void clearReferrerFlag() {
        preferences.edit()
                .remove("tpx_AOF_LhXufmHbgM7U0X6NTMa6")
                .commit();
    }

    private ReferrerData toReferrer(ReferrerDetails response) {
        String referrer = response.getInstallReferrer();
        // Both timestamps are kept in seconds, as the library reports them.
        long clickTime = response.getReferrerClickTimestampSeconds();
        long installTime = response.getInstallBeginTimestampSeconds();
        return new ReferrerData(referrer, clickTime, installTime);
    }

}
