/*
 * Marks fullscreen ads as rewarded video and supplies a shared log tag constant.
 */
package com.taltator.addapptr.internal.ad

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
abstract class RewardedVideoAd : FullscreenAd() {
    companion object {
        const val REWARDED_VIDEO_TAG = "RewardedVideo"
    }
}
