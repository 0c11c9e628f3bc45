/*
 * Stores the downloaded config rules, their protocol version and their save time in shared
 * preferences. It also classifies the cache by age, so callers know whether to prefer cached rules
 * or the config API. writeRules and writeTimeStamp are separate calls, and getTimeStampRules reads
 * only the timestamp, so an age exists only after writeTimeStamp has run.
 */
package com.taltator.addapptr.internal.config

import android.util.Log
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.SharedPreferencesHelper

internal object ConfigCacheManager {
    private const val SHARED_PREFERENCES_RULES_PREFIX = "aatkit_cached_rules_"
    private const val SHARED_PREFERENCES_RULES_TIMESTAMP_PREFIX = "aatkit_cached_rules_timestamp_"
    private const val SHARED_PREFERENCES_RULES_PROTOCOLVERSION_PREFIX = "aatkit_cached_rules_protocol_"
    private const val TIME_TO_TRY_DOWNLOAD_NEW_CONFIG = 1000 * 60 * 60 * 36L // 36 hours
    private const val TIME_TO_STOP_USING_CACHED_RULES = 1000 * 60 * 60 * 24 * 14L // 14 days

    /**
     * The timestamp is removed as well, so getTimeStampRules returns USE_API_ONLY afterwards.
     */
    fun clearCacheRules() {
        SharedPreferencesHelper.remove(SHARED_PREFERENCES_RULES_TIMESTAMP_PREFIX)
        SharedPreferencesHelper.remove(SHARED_PREFERENCES_RULES_PREFIX)
        SharedPreferencesHelper.remove(SHARED_PREFERENCES_RULES_PROTOCOLVERSION_PREFIX)
    }

    fun readCacheProtocolVersion(): String? {
        return SharedPreferencesHelper.read(SHARED_PREFERENCES_RULES_PROTOCOLVERSION_PREFIX, null)
    }

    /**
     * An age below 36 hours gives USE_CACHE_FIRST, below 14 days gives USE_API_FIRST, and anything
     * older gives USE_API_ONLY. For example, rules saved 3 days ago are 72 hours old, past 36
     * hours but within 14 days, so the result is USE_API_FIRST. A missing or non-numeric timestamp
     * also yields USE_API_ONLY.
     */
    fun getTimeStampRules(): ConfigCacheState {
        val rulesTimeStamp = SharedPreferencesHelper.read(SHARED_PREFERENCES_RULES_TIMESTAMP_PREFIX, null)
        if (rulesTimeStamp != null) {
            try {
                val timestampMillis = rulesTimeStamp.toLong()
                if (System.currentTimeMillis() - timestampMillis < TIME_TO_TRY_DOWNLOAD_NEW_CONFIG) {
                    return ConfigCacheState.USE_CACHE_FIRST
                }
                if (System.currentTimeMillis() - timestampMillis < TIME_TO_STOP_USING_CACHED_RULES) {
                    return ConfigCacheState.USE_API_FIRST
                }
                return ConfigCacheState.USE_API_ONLY
            } catch (e: NumberFormatException) {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.e(this, "Error parsing cached config timestamp: ${e.message}")
                }
            }
        }
        return ConfigCacheState.USE_API_ONLY
    }

    fun readCacheRules(): String? {
        return SharedPreferencesHelper.read(SHARED_PREFERENCES_RULES_PREFIX, null)
    }

    fun writeRules(response: String) {
        SharedPreferencesHelper.write(SHARED_PREFERENCES_RULES_PREFIX, response)
        // The protocol version is a fixed string written here, not taken from the response;
        // readCacheProtocolVersion returns this stored value.
        SharedPreferencesHelper.write(SHARED_PREFERENCES_RULES_PROTOCOLVERSION_PREFIX, "23")
    }

    fun writeTimeStamp() {
        SharedPreferencesHelper.write(SHARED_PREFERENCES_RULES_TIMESTAMP_PREFIX, System.currentTimeMillis().toString())
    }

    enum class ConfigCacheState {
        USE_CACHE_FIRST,

        USE_API_FIRST,

        USE_API_ONLY
    }
}
