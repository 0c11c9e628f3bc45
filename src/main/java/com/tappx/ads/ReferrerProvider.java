/*
 * An asynchronous lookup: requestReferrer returns nothing, and the outcome arrives through
 * onReferrer or onError, whose only reason is UNAVAILABLE.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;

/** Source of the install referrer. */
public interface ReferrerProvider {

    void requestReferrer(@NonNull ReferrerCallback callback);

    interface ReferrerCallback {

        enum ErrorReason {
            UNAVAILABLE
        }

        void onReferrer(ReferrerData referrerData);

        void onError(ErrorReason reason);
    }
}
