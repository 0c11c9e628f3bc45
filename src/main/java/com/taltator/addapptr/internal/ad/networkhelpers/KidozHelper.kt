/*
 * Initializes the Kidoz SDK from an ad id of the form first:second and passes the two parts to
 * KidozSDK.initialize. Once an ad id has been accepted, any later call with a different ad id is
 * rejected with an error result.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.content.Context
import android.util.Log

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.Logger
import com.kidoz.sdk.api.KidozSDK

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object KidozHelper {
    private var adIdPartAreUsed: String? = null

    @Synchronized
    fun initialize(context: Context, adId: String): ActionResult {
        adIdPartAreUsed?.let {
            if (adId != it) {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.w(
                        KidozHelper::class.java,
                        "Kidoz already initialized with different adId. Check your network key configuration."
                    )
                }
                return ActionResult.Error("Kidoz already initialized with different gameId.")
            }
        }
        val split = adId.split(":")
        if (split.size < 2) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(KidozHelper::class.java, "not enough arguments for Kidoz config")
            }
            return ActionResult.Error("Not enough arguments in adId.")
        }

        // The id is stored only after the format check, so a malformed id never blocks a correct
        // one later. Calling again with the same id reaches KidozSDK.initialize again.
        adIdPartAreUsed = adId
        KidozSDK.initialize(context, split[0], split[1])

        return ActionResult.Success(null)
    }
}
