package com.taltator.addapptr

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

/**
 * Class representing configuration of the AATKitDebugScreen.
 *
 * @property showBundleId A value specifying whether bundle id should be displayed, `true` by default
 * @property showTestMode A[Boolean] value specifying whether test mode status should be displayed, `true` by default
 * @property showLoadedAndLoadingAds A [Boolean] value specifying whether loaded and loading ads should be displayed, `true` by default
 * @property showAvailableNetworks A [Boolean] value specifying whether available networks should be displayed, `true` by default
 * @property showDisabledNetworks A [Boolean] value specifying whether disabled networks should be displayed, `true` by default
 * @property showRemovedNetworkSDKs A [Boolean] value specifying whether removed network SDKs should be displayed, `true` by default
 * @property showUnsupportedNetworks A [Boolean] value specifying whether unsupported networks should be displayed, `true` by default
 * @property showExtraSDKs A [Boolean] value specifying whether Extra SDKs should be displayed, `true` by default
 * @property showConsent A [Boolean] value specifying whether a list of consents should be displayed, `true` by default
 * @property showAdvertisingId A [Boolean] value specifying whether advertising id should be displayed, `true` by default
 * @property logoAlignment The [AATKitShakeScreenLogoAlignment] specifying the alignment of the application logo
 * @property showDeviceType A [Boolean] value specifying whether a device type should be displayed, `true` by default
 * */
class AATKitDebugScreenConfiguration {

    /**
     * Creates an instance using [appLogo] drawable and [title] string
     * @param appLogo drawable set as an application logo
     * @param title string set as an debug view title
     * */
    constructor(appLogo: Drawable, title: String) {
        // Only the drawable is set here, so appLogoFromResources stays null. Exactly one of the
        // two logo fields is non-null after either constructor.
        appLogoDrawable = appLogo
        this.title = title
    }

    /** Constructor for setting an application logo and view title. Used when initializing AATKitDebugScreenConfiguration class.
     * @param appLogo application logo resource id
     * @param title debug view title
     * */
    constructor(
        @DrawableRes appLogo: Int,
        title: String
    ) {
        // appLogoDrawable stays null on this path, so readers must check both logo fields.
        appLogoFromResources = appLogo
        this.title = title
    }

    /**
     * title has no setter, so it is fixed by whichever constructor ran.
     */
    val title: String

    /**
     * Private setters keep the logo chosen at construction from being swapped or cleared from
     * outside.
     */
    var appLogoFromResources: Int? = null
        private set
    var appLogoDrawable: Drawable? = null
        private set

    var showBundleId: Boolean = true

    var showTestMode: Boolean = true
    var showLoadedAndLoadingAds: Boolean = true
    var showAvailableNetworks: Boolean = true
    var showDisabledNetworks: Boolean = true
    var showRemovedNetworkSDKs: Boolean = true
    var showUnsupportedNetworks: Boolean = true
    var showExtraSDKs: Boolean = true
    var showConsent: Boolean = true

    var showAdvertisingId: Boolean = true
    /**
     * This is internal, so only this module can move the alignment off its Left default.
     */
    internal var logoAlignment: AATKitShakeScreenLogoAlignment = AATKitShakeScreenLogoAlignment.Left
    var showDeviceType: Boolean = true

    /**
     * Type representing the logo alignment in the debug screen.
     *
     * Possible values:
     *  - [Center]
     *  - [Left]
     *  - [Right]
     */
    enum class AATKitShakeScreenLogoAlignment {
        Center, Left, Right
    }
}
