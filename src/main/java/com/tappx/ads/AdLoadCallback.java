package com.tappx.ads;

import androidx.annotation.Nullable;

/**
 * AdLoadCallback.
 */
public interface AdLoadCallback {

    /**
     * Called with the result of an ad load.
     * @param adResult Null if failure and refers to a AdResult if success
     */
    void onResult(@Nullable final AdResult adResult);
}
