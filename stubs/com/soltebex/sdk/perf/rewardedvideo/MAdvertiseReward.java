// Stands in for the soltebex SDK's reward (absent); MNGVideoSettings only parcels it, null or not.
package com.soltebex.sdk.perf.rewardedvideo;

import android.os.Parcelable;

public abstract class MAdvertiseReward implements Parcelable {
}
