/*
 * Collects the parameters of an ad request for one placement and turns them into a
 * string-to-string map. The constructor takes the ad format, placement id and app bundle. It fills
 * most other properties at once from RTBDeviceHelper, RTBAppHelper, RTBConsentHelper,
 * RTBDeviceConnectionHelper, RTBGeoHelper and RTBSDKManager, so the object holds a snapshot of
 * their state at that moment. Callers may assign the nullable properties the constructor leaves
 * unset before calling toHashMap. toHashMap then walks the nested CodingKeys enum and writes each
 * non-null property under its constant's key string.
 */
package com.melnoto.sdk.internal.datamodel.requestmodels

import androidx.annotation.RestrictTo
import com.melnoto.sdk.RTBSDKManager
import com.melnoto.sdk.internal.consent.RTBConsentHelper
import com.melnoto.sdk.internal.datamodel.CodingKey
import com.melnoto.sdk.internal.datamodel.requestmodels.helpers.RTBAppHelper
import com.melnoto.sdk.internal.datamodel.requestmodels.helpers.RTBDeviceConnectionHelper
import com.melnoto.sdk.internal.datamodel.requestmodels.helpers.RTBDeviceHelper
import com.melnoto.sdk.internal.datamodel.requestmodels.helpers.RTBGeoHelper
import java.io.Serializable

/**
 * The format, placementId and appBundle arguments are copied into properties in init; they are not
 * kept as constructor properties themselves.
 */
@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class RTBRequest(format: RTBAdFormat, placementId: Int, appBundle: String)
    : Serializable {

    /**
     * Nullable in type, but init always assigns the non-null format argument, so a fresh request
     * always emits "c".
     */
    var adFormat: RTBAdFormat? = null
    /**
     * A non-null property with no initializer, so Kotlin requires init to assign it; init sets
     * "json".
     */
    var responseType: String
    /**
     * The only property with an initializer that init does not overwrite, so "m" is "api" unless a
     * caller changes it.
     */
    var method: String = "api"
    var placementId: Int? = null
    var userAgent: String? = null
    /**
     * Init leaves placementWidth and placementHeight null, so "w" and "h" appear only if a caller
     * assigns them before toHashMap.
     */
    var placementWidth: Int? = null
    var placementHeight: Int? = null
    /**
     * Never assigned in init, and BID_FLOOR has a null key, so toHashMap does not output this
     * value even when set.
     */
    var bidfloor: Float? = null
    var gdprConsent: String? = null
    /**
     * Init leaves ipAddress null; "ip" is written only after a caller assigns it.
     */
    var ipAddress: String? = null
    /**
     * Init sets this to 1, and toHashMap always writes it as "1" under "app".
     */
    var trafficType: Int
    var appName: String? = null
    var appBundle: String
    var adId: String? = null
    /**
     * Init fills os, model, make and carrier, but their CodingKeys constants have null keys, so
     * none of them reaches the map.
     */
    var os: String
    var model: String? = null
    var make: String
    /**
     * Holds the RTBDeviceHelper result; toHashMap writes its integer code under "lmt".
     */
    var isAdTrackingLimited: RTBLimitAdTrackingStatus
    var hardwareVersion: String
    var osVersion: String
    /**
     * Init leaves macAddress null; it is emitted under "macsha1" only after a caller sets it.
     */
    var macAddress: String? = null

    var carrier: String
    /**
     * Stays null when RTBSDKManager.isPaid is null, which keeps "paid" out of the map.
     */
    var appPaidStatus: RTBAppPaidStatus? = null

    var appVersion: String? = null
    /**
     * Neither country nor city is set in init, and both keys are null, so neither value is
     * written.
     */
    var country: String? = null
    var city: String? = null

    /**
     * Init copies geoType, latitude and longitude from RTBGeoHelper, but all three keys are null,
     * so they stay out of the map.
     */
    var geoType: RTBGeotype? = null
    var latitude: Float? = null
    var longitude: Float? = null
    var deviceWidth: Int? = null
    var deviceHeight: Int? = null

    /**
     * Stays null when RTBSDKManager.isChildDirected is null, and then "coppa" is omitted.
     */
    var isSubjectToCoppa : RTBSubjectToCoppa? = null

    var ccpa : String? = null

    /**
     * Set to SUPPORTED in init, but CodingKeys has no matching constant, so toHashMap never writes
     * it.
     */
    var isJsSupported: RTBJsSupport

    /**
     * Reads every helper once here; later changes in the helpers or in RTBSDKManager do not reach
     * this object, so build a new request to pick them up.
     */
    init {
        this.appBundle = appBundle
        this.adFormat = format
        this.responseType = "json"
        this.placementId = placementId
        this.userAgent = RTBDeviceHelper.getUserAgent()
        this.gdprConsent = RTBConsentHelper.getGDPRConsentString()
        this.trafficType = 1
        this.appName = RTBAppHelper.getAppName()
        this.adId = RTBConsentHelper.getAdvertisingIdString()
        this.os = RTBDeviceHelper.getOS()
        this.osVersion = RTBDeviceHelper.getOsVersion()
        this.model = RTBDeviceHelper.getDeviceModel()
        this.make = RTBDeviceHelper.getDeviceMake()
        this.isAdTrackingLimited =  RTBDeviceHelper.isLimitAdTracking()
        this.hardwareVersion =  RTBDeviceHelper.getDeviceHardwareVersion()
        this.isJsSupported =  RTBJsSupport.SUPPORTED
        this.carrier = RTBDeviceConnectionHelper.getCarrierName()
        this.appVersion = RTBAppHelper.getAppVersion()
        this.geoType = RTBGeoHelper.geoType
        this.latitude = RTBGeoHelper.latitude
        this.longitude = RTBGeoHelper.longitude
        this.deviceWidth = RTBDeviceHelper.getDeviceWidth()
        this.deviceHeight = RTBDeviceHelper.getDeviceHeight()
        this.ccpa = RTBConsentHelper.getCCPAConsentString()
        // Copying into a local val lets the Boolean? be smart-cast after the null check and reads
        // the manager only once.
        val paid = RTBSDKManager.isPaid
        if(paid != null){
            // Example: isPaid true gives PAID, which toHashMap writes as "paid" = "1"; false gives
            // "0".
            this.appPaidStatus =  if(paid) RTBAppPaidStatus.PAID else RTBAppPaidStatus.FREE
        }
        // Same local-copy pattern as isPaid, so a null isChildDirected leaves isSubjectToCoppa
        // null.
        val childDirected = RTBSDKManager.isChildDirected
        if(childDirected != null){
            this.isSubjectToCoppa =  if(childDirected) RTBSubjectToCoppa.SUBJECT_TO_COPPA else RTBSubjectToCoppa.NOTSUBJECT_TO_COPPA
        }
    }

    /**
     * Builds a new map on each call, so callers may change the result without affecting the
     * request or later calls.
     */
    fun toHashMap() : HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        // Each non-null key string is distinct, so no branch overwrites another branch's entry;
        // HashMap does not keep the iteration order in its output.
        for (field in CodingKeys.values()) {
            when (field) {
                CodingKeys.AD_FORMAT -> {
                    if (adFormat != null) {
                        // Every branch repeats this shape: skip a null property, then skip a null
                        // key, and only then write the value.
                        if(field.key() != null)
                            // Example: a VIDEO request writes "c" = "v".
                            hashMap[field.key()!!] = adFormat!!.value
                    }
                }
                CodingKeys.RESPONSE_TYPE -> {
                    if(field.key() != null)
                        hashMap[field.key()!!] = responseType
                }
                CodingKeys.METHOD -> {
                    if(field.key() != null)
                        hashMap[field.key()!!] = method
                }

                CodingKeys.PLACEMENT_ID -> {
                    if (placementId != null) {
                        if(field.key() != null)
                            // The null check above means toString yields digits here, e.g.
                            // placementId 42 gives "42", never "null".
                            hashMap[field.key()!!] = placementId.toString()
                    }
                }
                CodingKeys.USER_AGENT -> {
                    if (userAgent != null) {
                        if(field.key() != null)
                            hashMap[field.key()!!] = userAgent!!
                    }
                }
                CodingKeys.PLACEMENT_WIDTH -> {
                    if (placementWidth != null) {
                        if(field.key() != null)
                            hashMap[field.key()!!] = placementWidth.toString()
                    }
                }
                CodingKeys.PLACEMENT_HEIGHT -> {
                    if (placementHeight != null) {
                        if(field.key() != null)
                            hashMap[field.key()!!] = placementHeight.toString()
                    }
                }
                // BID_FLOOR's key is null, so this branch never writes, whatever bidfloor holds.
                CodingKeys.BID_FLOOR -> {
                    if(bidfloor != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = bidfloor.toString()
                    }
                }
                CodingKeys.GDPR_CONSENT -> {
                    if (gdprConsent != null) {
                        if(field.key() != null)
                            hashMap[field.key()!!] = gdprConsent!!
                    }
                }
                CodingKeys.IP_ADDRESS -> {
                    if (ipAddress != null) {
                        if(field.key() != null)
                            hashMap[field.key()!!] = ipAddress!!
                    }
                }
                // Written without a null check because trafficType is non-null; a fresh request
                // gives "app" = "1".
                CodingKeys.TRAFFIC_TYPE -> {
                    if(field.key() != null)
                        hashMap[field.key()!!] = trafficType.toString()
                }
                CodingKeys.APP_NAME -> {
                    if (appName != null) {
                        if(field.key() != null)
                            hashMap[field.key()!!] = appName!!
                    }
                }
                CodingKeys.APP_BUNDLE -> {
                    if(field.key() != null)
                        hashMap[field.key()!!] = appBundle
                }
                CodingKeys.AD_ID -> {
                    if (adId != null) {
                        if(field.key() != null)
                            hashMap[field.key()!!] = adId!!
                    }
                }
                CodingKeys.OS -> {
                    if(field.key() != null)
                        hashMap[field.key()!!] = os
                }
                CodingKeys.MODEL -> {
                    if (model != null) {
                        if(field.key() != null)
                            hashMap[field.key()!!] = model!!
                    }
                }
                CodingKeys.MAKE -> {
                    if(field.key() != null)
                        hashMap[field.key()!!] = make
                }
                // Example: LIMITED gives "lmt" = "1" and NOT_LIMITED gives "lmt" = "0".
                CodingKeys.IS_AD_TRACKING_LIMITED -> {
                    if(field.key() != null)
                        hashMap[field.key()!!] = isAdTrackingLimited.value.toString()
                }
                CodingKeys.HARDWARE_VERSION -> {
                    if(field.key() != null)
                        hashMap[field.key()!!] = hardwareVersion
                }
                CodingKeys.OS_VERSION -> {
                    if(field.key() != null)
                        hashMap[field.key()!!] = osVersion
                }
                CodingKeys.MAC_ADDRESS -> {
                    if (macAddress != null) {
                        if(field.key() != null)
                            hashMap[field.key()!!] = macAddress!!
                    }
                }

                CodingKeys.CARRIER -> {
                    if(field.key() != null)
                        hashMap[field.key()!!] = carrier
                }
                // Example: FREE writes "paid" = "0"; a null appPaidStatus writes nothing.
                CodingKeys.APP_PAID_STATUS -> {
                    if(appPaidStatus != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = appPaidStatus!!.value.toString()
                    }
                }
                CodingKeys.APP_VERSION -> {
                    if(appVersion != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = appVersion!!
                    }
                }
                CodingKeys.COUNTRY -> {
                    if(country != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = country!!
                    }
                }
                CodingKeys.CITY -> {
                    if(city != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = city!!
                    }
                }
                CodingKeys.GEO_TYPE -> {
                    if(geoType != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = geoType!!.value.toString()
                    }
                }
                // LATITUDE and LONGITUDE have null keys, so these two branches never write.
                CodingKeys.LATITUDE -> {
                    if(latitude != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = latitude.toString()
                    }
                }
                CodingKeys.LONGITUDE -> {
                    if(longitude != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = longitude.toString()
                    }
                }
                CodingKeys.DEVICE_WIDTH -> {
                    if(deviceWidth != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = deviceWidth.toString()
                    }
                }
                CodingKeys.DEVICE_HEIGHT -> {
                    if(deviceHeight != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = deviceHeight.toString()
                    }
                }
                // Example: SUBJECT_TO_COPPA writes "coppa" = "1" and NOTSUBJECT_TO_COPPA writes
                // "coppa" = "0".
                CodingKeys.IS_SUBJECT_TO_COPPA -> {
                    if(isSubjectToCoppa != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = isSubjectToCoppa!!.value.toString()
                    }
                }
                // The consent string from RTBConsentHelper is written exactly as received, with no
                // encoding.
                CodingKeys.CCPA -> {
                    if(ccpa != null){
                        if(field.key() != null)
                            hashMap[field.key()!!] = ccpa!!
                    }
                }
            }
        }
        // The map holds only entries that passed both null checks, so it can be empty of any
        // optional key.
        return hashMap
    }

    // A null key leaves the field out of the request map.
    enum class CodingKeys(val keyString: String?): CodingKey {
        /**
         * Declaration order sets the order in which toHashMap visits the properties; each constant
         * has exactly one branch there.
         */
        AD_FORMAT("c"),
        RESPONSE_TYPE("res"),
        METHOD("m"),
        PLACEMENT_ID("placementId"),
        USER_AGENT("ua"),
        PLACEMENT_WIDTH("w"),
        PLACEMENT_HEIGHT("h"),
        BID_FLOOR(null),
        GDPR_CONSENT("gdpr_consent"),
        IP_ADDRESS("ip"),
        TRAFFIC_TYPE("app"),
        APP_NAME("name"),
        APP_BUNDLE("bundle"),
        AD_ID("ifa"),
        OS(null),
        MODEL(null),
        MAKE(null),
        IS_AD_TRACKING_LIMITED("lmt"),
        HARDWARE_VERSION("hwv"),
        OS_VERSION("osv"),
        MAC_ADDRESS("macsha1"),
        CARRIER(null),
        APP_PAID_STATUS("paid"),
        APP_VERSION("ver"),
        COUNTRY(null),
        CITY(null),
        GEO_TYPE(null),
        LATITUDE(null),
        LONGITUDE(null),
        DEVICE_WIDTH("dw"),
        DEVICE_HEIGHT("dh"),
        IS_SUBJECT_TO_COPPA("coppa"),
        CCPA("ccpa");

        /**
         * Returns the constructor's keyString unchanged, so a null here is what toHashMap checks
         * before each write.
         */
        override fun key(): String? {
            return keyString
        }
    }

}
