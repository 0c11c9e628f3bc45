/*
 * Fetches a site's remote configuration over HTTP and caches it in the default shared preferences.
 * The cache holds the response text, a write timestamp and a random draw. Building a handler sends
 * the request at once, and the response callback overwrites the cache only when nothing is stored
 * or the stored copy is too old. Lookups re-read the cached JSON, parse it through
 * ConfigResponseMapper and filter it through ConfigValidator.
 */
package com.zendelia.visx.sdk.remote_config

import android.content.Context
import android.text.format.DateUtils
import android.util.Patterns
import androidx.preference.PreferenceManager
import com.quanorel.sdk.LogHelper
import com.quanorel.sdk.MessageLogHelper
import com.zendelia.visx.sdk.connection.HttpConnection
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.remote_config.model.ConfigurationsItem
import com.zendelia.visx.sdk.remote_config.model.ParametersItem
import com.zendelia.visx.sdk.remote_config.validator.ConfigValidator
import com.zendelia.visx.sdk.remote_config.validator.ConfigValidatorUtil
import java.util.Random

class RemoteConfigHandler(val context: Context, val siteId: String) :
    HttpConnection.ConfigResponseListener {

    /**
     * Construction triggers requestConfig, so every new handler attempts a fetch for its siteId.
     */
    init {
        requestConfig()
    }

    fun requestConfig() {
        val website = "https://t.adlane.example/site_session?sid=$siteId"
        val method = HttpConnection.HttpMethod.GET
        if (siteId.isNotEmpty()) {
            if (Patterns.WEB_URL.matcher(website).matches()) {
                val httpConnection = HttpConnection(0)
                httpConnection.requestTimestamp = true
                httpConnection.responseListener = this
                httpConnection.sendRequest(method, website, null)
            } else {
                VISXLog.logError("Remote configuration is not setup. URL not valid: $website")
            }
        } else {
            LogHelper.log(
                VISXLog,
                "Remote configuration is not setup. Site ID not valid",
                "msg",
                "ADLANE_SDK --->",
                "Remote configuration is not setup. Site ID not valid"
            )
        }
    }

    override fun onResponseReceivedListener(reponseString: String?) {
        // config not fetched before
        if (getPref("json.shared.pref.key") == "not.stored") {
            setUpdatedValues(reponseString ?: "")
        } else {
            val timestamp = getPref("timestamp.shared.pref.key")
            // Check Timestamp
            var hours = -1
            // With an empty timestamp, hours stays -1, which never exceeds expirationHours, so the
            // cache is kept.
            if (!timestamp.isNullOrEmpty()) {
                val diff: Long = System.currentTimeMillis() - timestamp.toLong()
                // Integer division truncates to whole hours. A cache written 7.5 hours ago gives
                // 27,000,000 / 3,600,000 = 7, which exceeds the default 6 and refreshes. At 6.9
                // hours the result is 6, so the cache is kept.
                hours = (diff / DateUtils.HOUR_IN_MILLIS).toInt()
            }
            if (hours > expirationHours) {
                // Config  expired
                setUpdatedValues(reponseString ?: "")
            } else {
                // Config not expired
                MessageLogHelper.log(
                    VISXLog,
                    "RemoteConfig -> Config not expired",
                    "msg",
                    "ADLANE_SDK --->",
                    "RemoteConfig -> Config not expired"
                )
            }
        }
    }

    private fun setUpdatedValues(it: String) {
        // nextInt(101) yields 0..100, so the stored value ranges from "0.0" to "1.0" in steps of
        // 0.01. For example, a draw of 37 becomes "0.37".
        val newValue = (Random().nextInt(101) / 100.0).toString()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("random.probability.shared.pref.key", newValue).apply()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("json.shared.pref.key", it).apply()
        val newTimestamp = System.currentTimeMillis().toString()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("timestamp.shared.pref.key", newTimestamp).apply()
    }

    fun getConfigurationsFor(adUnitId: String, featureClass: String): ArrayList<ConfigurationsItem> {
        val config = getPref("json.shared.pref.key")
        // When nothing is cached, the "not.stored" default is not JSON. The mapper then logs a
        // parse error and leaves remoteConfig null, the validator's lists stay empty, and the
        // method returns an empty list.
        val responseMapper = ConfigResponseMapper(context, config ?: "")
        val remoteConfig = responseMapper.remoteConfig
        val configValidator = ConfigValidator(remoteConfig, context)
        configValidator.result = ArrayList()

        // Global entries come first and ad-unit entries after them, with no de-duplication, so an
        // entry defined in both places appears twice.
        configValidator.configurationList.forEach { if (it.featureClass == featureClass) configValidator.result.add(it) }
        configValidator.configsByAdUnit.let {
            if (it[adUnitId] != null && it.containsKey(adUnitId)) {
                it[adUnitId]!!.forEach { if (it.featureClass == featureClass) configValidator.result.add(it) }
            }
        }
        return configValidator.result
    }

    fun getPref(key: String): String? {
        return context.let {
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, "not.stored")
        }
    }

    companion object {
        var instance: RemoteConfigHandler? = null
        var expirationHours = 6

        fun checkDeliveryParameters(auid: String) {
            // Nothing happens while no instance is set.
            instance?.let {
                val params: ArrayList<ParametersItem> =
                    it.getConfigurationsFor(auid, "delivery") as ArrayList<ParametersItem>

                if (!params.isEmpty()) {
                    params.forEach {
                        // Each delivery entry keyed "disable" with type "Boolean" calls
                        // ConfigValidatorUtil.validate, which logs that a feature was switched
                        // off.
                        if (it.key == "disable" && it.type == "Boolean") {
                            ConfigValidatorUtil.validate()
                        }
                    }
                }
            }
        }
    }
}
