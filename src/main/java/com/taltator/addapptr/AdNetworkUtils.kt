/*
 * Reports the SDK version string for an ad network, returning null when the network has no SDK,
 * when the version cannot be determined, or when reading it throws. Some networks are answered by
 * querying the SDK at runtime. Others return a fixed literal that does not follow the bundled SDK
 * and must be edited by hand.
 */
package com.taltator.addapptr

import android.util.Log

import androidx.annotation.RestrictTo

import com.amazon.device.ads.AdRegistration
import com.applovin.sdk.AppLovinSdk
import com.appnexus.opensdk.SDKSettings
import com.criteo.publisher.Criteo
import com.google.android.gms.ads.MobileAds
import com.huawei.hms.ads.HwAds
import com.inmobi.sdk.InMobiSdk
import com.taltator.addapptr.internal.SupportedNetworks
import com.taltator.addapptr.internal.module.Logger
import com.ironsource.mediationsdk.utils.IronSourceUtils
import com.ogury.sdk.Ogury
import com.melnoto.sdk.RTBSDKManager
import com.smaato.sdk.core.SmaatoSdk

import java.util.Locale

import tv.teads.sdk.TeadsSDK

/**
 * Androidx lint flags uses of this object from outside the library's group prefix.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object AdNetworkUtils {

    fun getSDKVersionName(adNetwork: AdNetwork): String? {
        // Checked before any SDK class is touched, so networks without an SDK return null without
        // entering the try.
        if (!SupportedNetworks.hasSDKForNetwork(adNetwork)) {
            return null
        }
        return try {
            // Used as a value with no else branch, this when must cover every AdNetwork constant,
            // so adding one fails to compile until a branch is added here.
            when (adNetwork) {
                AdNetwork.ADCOLONY -> "4.8.0"

                AdNetwork.ADMOB, AdNetwork.RTB2, AdNetwork.DFP, AdNetwork.DFPDIRECT -> {
                    MobileAds.getVersion().run {
                        // Locale.US keeps ASCII digits regardless of device locale; for example,
                        // major 22, minor 6 and micro 0 give "22.6.0".
                        String.format(Locale.US, "%d.%d.%d", majorVersion, minorVersion, microVersion)
                    }
                }

                AdNetwork.AMAZONHB -> {
                    AdRegistration.getVersion().split('-').let {
                        // Keeps the third dash-separated part, so "a-b-c-d" gives "c", while a
                        // string with fewer than three parts gives null.
                        if (it.size >= 3) {
                            it[2]
                        } else null
                    }
                }

                AdNetwork.APPLOVIN, AdNetwork.APPLOVINMAX -> {
                    AppLovinSdk.VERSION
                }

                AdNetwork.APPNEXUS -> {
                    SDKSettings.getSDKVersion()
                }

                AdNetwork.BLUESTACK -> {
                    "4.1.4"
                }

                AdNetwork.CRITEOSDK -> Criteo.getVersion()

                AdNetwork.EMPTY -> null

                AdNetwork.FACEBOOK -> {
                    "6.16.0"
                }

                AdNetwork.FEEDAD -> {
                    "1.5.8"
                }

                AdNetwork.HUAWEI -> {
                    HwAds.getSDKVersion()
                }

                AdNetwork.INMOBI -> InMobiSdk.getVersion()

                AdNetwork.IRONSOURCE -> {
                    IronSourceUtils.getSDKVersion()
                }

                AdNetwork.MINTEGRAL -> {
                    "16.4.71"
                }

                AdNetwork.KIDOZ -> {
                    "8.9.9"
                }

                AdNetwork.OGURY -> {
                    Ogury.getSdkVersion()
                }

                AdNetwork.PUBNATIVE -> {
                    "2.20.0"
                }

                AdNetwork.SMAATO -> {
                    SmaatoSdk.getVersion()
                }

                AdNetwork.SMARTAD, AdNetwork.SMARTADSERVERDIRECT -> {
                    "7.23.0"
                }

                AdNetwork.TAPPX -> {
                    "4.0.4"
                }

                AdNetwork.TEADS -> {
                    TeadsSDK.getSdkVersion()
                }

                AdNetwork.UNITY -> "4.9.1"

                AdNetwork.YOC -> {
                    "3.2.0"
                }

                AdNetwork.VUNGLE2 -> {
                    "7.0.0"
                }

                AdNetwork.GRAVITERTB -> {
                    RTBSDKManager.getSdkVersion()
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable turns Errors as well as exceptions from any SDK call into a null
            // result, logged only when error logging is enabled.
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Error checking network SDK version for $adNetwork", e)
            }
            null
        }
    }

}
