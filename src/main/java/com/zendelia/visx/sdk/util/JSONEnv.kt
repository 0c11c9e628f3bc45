/*
 * Builds a JSON description of the app, creative, device, placement and user environment for one
 * ad manager. The constructor creates one empty object per category, and put routes each value
 * into its category object. populate fills them from the manager, package info, device build,
 * display and default shared preferences. Values under NONE go to the top level instead.
 */
package com.zendelia.visx.sdk.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.preference.PreferenceManager
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.mraid.orientation.OrientationHandler
import com.zendelia.visx.sdk.util.display.DisplayUtil
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class JSONEnv {
    var data = JSONObject()

    init {
        // put reads these with getJSONObject, which throws for a missing key, so each category
        // other than NONE needs its sub-object here.
        data.put(Category.APP.value, JSONObject())
        data.put(Category.CREATIVE.value, JSONObject())
        data.put(Category.DEVICE.value, JSONObject())
        data.put(Category.PLACEMENT.value, JSONObject())
        data.put(Category.USER.value, JSONObject())
    }

    fun put(category: Category, key: String, value: Any) {
        try {
            // NONE must be checked first: "none" has no sub-object, so getJSONObject would throw
            // and the value would only be logged.
            if (category == Category.NONE) {
                data.put(key, value)
                return
            }
            data.getJSONObject(category.value).put(key, value)

        } catch (e: JSONException) {
            // Failures are logged and swallowed, so a value that JSONObject rejects, such as NaN,
            // is simply missing from the output.
            VISXLog.logError("JSON_ENV.put() exception: " + e.message)
        }
    }

    fun populate(sdkManager: VisxAdSDKManager) {
        val context = sdkManager.context
        /**
         * app fields
         */
        // Platform
        put(Category.APP, "platform", sdkManager.platform)
        //RemoteConfig
        put(Category.APP, "hasRemoteConfig", hasRemoteConfig(context))
        //app name
        put(Category.APP, "appName", Util.getAppName(context) ?: "App name could not be acquired")
        //app version
        var version = ""
        // If the package lookup fails, appVersion stays an empty string.
        try {
            version =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        put(Category.APP, "appVersion", version)
        //minTarget
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_ACTIVITIES
        )
        // minSdkVersion exists only from API 24 (N), so older devices report 1.
        put(
            Category.APP, "minTarget",
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                packageInfo.applicationInfo.minSdkVersion.toLong()
            } else 1L
        )

        /**
         * creative fields
         */
        put(Category.CREATIVE, "placementType", sdkManager.placementType)

        /**
         * device fields
         */
        put(Category.DEVICE, "os", "Android")                      //oS
        put(Category.DEVICE, "osVersion", Build.VERSION.RELEASE)   //osVersion
        put(
            Category.DEVICE, "orientation",
            OrientationHandler.getOrientationName(context)
        ) //orientation
        val screenSize = JSONObject()                                           //screenSize
        // populate requires sdkManager.context to be an Activity; any other Context makes this
        // cast throw ClassCastException.
        val activity = context as Activity
        screenSize.put(
            "width",
            DisplayUtil.getSize(activity).width.toDouble()
        )
        screenSize.put(
            "height",
            DisplayUtil.getSize(activity).height.toDouble()
        )
        put(Category.DEVICE, "screenSize", screenSize)
        put(Category.DEVICE, "manufacturer", Build.MANUFACTURER) //manufacturer
        put(Category.DEVICE, "model", Build.MODEL)                  //model
        put(
            Category.DEVICE, "browserLanguage",
            Locale.getDefault().language
        ) //browserLanguage

        /**
         * placement fields
         */
        //anchorViewType
        put(
            Category.PLACEMENT,
            "anchorViewType",
            sdkManager.anchorView?.javaClass?.simpleName ?: ""
        )
        val publisherSize = JSONObject()                                        //publisherSize
        // Publisher dimensions are stored exactly as the manager gives them, while screenSize
        // holds DisplayUtil values converted to Double.
        publisherSize.put("width", sdkManager.publisherWidth)
        publisherSize.put("height", sdkManager.publisherHeight)
        put(Category.PLACEMENT, "publisherSize", publisherSize)
        //isMediation
        put(Category.PLACEMENT, "isMediation", false)
        //auid
        put(Category.PLACEMENT, "auid", sdkManager.auid)

        /**
         * user fields
         */
        put(Category.USER, "idType", "aaid")
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Reads the IAB TCF consent string from default shared preferences; an absent value
        // becomes an empty string.
        put(Category.USER, "consentString", preferences.getString("IABTCF_TCString", "") ?: "")

    }

    enum class Category(val value: String) {
        /**
         * NONE is the only category without a sub-object in data.
         */
        NONE("none"),
        APP("app"),
        CREATIVE("creative"),
        DEVICE("device"),
        PLACEMENT("placement"),
        USER("user")
    }

    companion object {
        /**
         * True only when the configuration JSON cached under the same key RemoteConfigHandler uses
         * is present, non-empty and not the "not.stored" default.
         */
        fun hasRemoteConfig(context: Context): Boolean {
            val remoteConfigJSON = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("json.shared.pref.key", "not.stored")
            return remoteConfigJSON.let { it != null && it.isNotEmpty() && it != "not.stored" }
        }
    }
}
