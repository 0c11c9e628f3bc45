/*
 * Runs backfilling mediation. On construction it runs a remote-config check, resets the shared
 * index, and keeps only those entries whose adapter class can be loaded and instantiated. It then
 * loads the entry at the index, creating the adapter by reflection. Each adapter receives the
 * entry's parameters, merged with SDK targeting values, and a listener that bumps the index and
 * calls loadNextMediation again after a no-ad failure. When the index passes the end of the
 * filtered list, it resets to 0 and a no-ad failure goes to the internal tracker. Because the
 * index sits in the companion object, handlers alive at the same time share one position.
 */
package com.zendelia.visx.sdk.mediation.backfilling

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.zendelia.visx.sdk.VisxAdSDKManager
import com.zendelia.visx.sdk.adview.tracker.ActionTracker
import com.zendelia.visx.sdk.adview.tracker.InternalActionTrackerImpl
import com.zendelia.visx.sdk.adview.tracker.VisxError
import com.zendelia.visx.sdk.logger.LogType
import com.zendelia.visx.sdk.logger.VISXLog
import com.zendelia.visx.sdk.logger.VisxLogLevel
import com.zendelia.visx.sdk.mediation.VISXMediationEventListener
import com.zendelia.visx.sdk.mediation.adapter.VisxMediationAdapter
import com.zendelia.visx.sdk.mediation.adapter.model.BackfillingResponse
import com.zendelia.visx.sdk.mediation.adapter.model.Mediation
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler
import com.zendelia.visx.sdk.remote_config.validator.ConfigValidatorUtil
import com.zendelia.visx.sdk.util.targeting.Request
import com.zendelia.visx.sdk.util.targeting.VISXAdTargeting
import org.json.JSONException
import java.util.ArrayList

class BackfillingMediationHandler(
    private val response: BackfillingResponse,
    private val manager: VisxAdSDKManager,
    private val internalActionTracker: InternalActionTrackerImpl,
    actionTracker: ActionTracker
) {
    /**
     * Holds the most recent instance on which loadAd was called; it is not cleared when the list
     * runs out.
     */
    var adapter: VisxMediationAdapter?= null
    /**
     * Entries from the response whose adapter class could be found and instantiated, in response
     * order; index points into this list, not into the raw response.
     */
    private val mediations = ArrayList<Mediation?>()
    /**
     * One listener serves every adapter this handler loads, and its retry goes through
     * manager.backfillingHandler rather than directly to this object.
     */
    private val eventListener = VISXMediationEventListener(
        internalActionTracker,
        actionTracker,
        manager
    )

    companion object {
        const val tag = "BackfillingMediationHandler"
        // Shared by all handler instances. It picks the entry in the filtered list, the event
        // listener advances it after a failure, and a new handler or loadNextMediation, once it
        // passes the end, resets it to 0.
        var index = 0
        // Joins package and class into a fully qualified name; for example, "a.b" and "C" give
        // "a.b.C". If either part is null or empty, the method logs and returns an empty string,
        // which Class.forName then rejects with ClassNotFoundException.
        fun getClassName(classPackage: String?, className: String?): String {
            var output = ""
            if (classPackage != null && classPackage.isNotEmpty() && className != null && className.isNotEmpty()) {
                //build the full className
                output = "$classPackage.$className"
            } else {
                VISXLog.logMessage("Class package and/or className null or empty | classPackage value: $classPackage className value: $className")
            }
            return output
        }
        // Treats a fallback as empty when it is literally "{}", parses to no mediation list, or is
        // not valid JSON. Manager is used only for the warning log and must be non-null when
        // parsing fails.
        fun isFallbackEmpty(manager: VisxAdSDKManager?, fallback: String): Boolean {
            return try {
                val list: BackfillingResponse = BackfillingResponseParser.parse(fallback)
                fallback == "{}" || list.mediations == null || list.mediations.isEmpty()
            } catch (e: JSONException) {
                e.printStackTrace()
                VISXLog.log(
                    LogType.CONSOLE_REMOTE_LOGGING,
                    tag, e.message ?: "",
                    VisxLogLevel.WARNING,
                    "isFallbackEmpty()",
                    manager!!
                )
                true
            }
        }
    }

    /**
     * The config check runs before any adapter is filtered or loaded.
     */
    init {
        checkRemoteConfig()
        // The index is reset after the config check and before filtering, so a new handler starts
        // at the first available entry wherever an earlier handler left the shared index.
        index = 0
        parseAndLoad(manager.context)
    }

    /**
     * A filtering error is logged and swallowed, and loading still runs; with an empty filtered
     * list, that load ends in the no-ad report.
     */
    private fun parseAndLoad(context: Context) {
        try {
            response.mediations?.let {
                filterAvailableMediations(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("VISX_SDK --->", "BackfillingResponse parsing issue: ", e)
        }
        loadNextMediation(context)
    }

    /**
     * Builds each entry's class name and tries to instantiate it. Null entries and classes that
     * cannot be instantiated are logged and dropped, so the filtered list can be shorter than the
     * response.
     */
    private fun filterAvailableMediations(list: List<Mediation?>) {
        val n = list.size
        for (i in 0 until n) {
            val mediation = list[i]
            mediation?.let {
                if (isClassFound(
                        getClassName(
                            mediation.packageName,
                            mediation.className
                        ))
                ) {
                    mediations.add(mediation)
                } else {
                    VISXLog.logMessage("Class for package: " + mediation.packageName + " with className " + mediation.className + " not found")
                }
            } ?: VISXLog.logMessage("Mediation Adapter in Mediation List on position $i is NULL")
        }
    }

    /**
     * Loads the entry at the shared index. With two filtered entries, for example, index 1 loads
     * the second, and index 2 resets the index to 0 and reports no ad. Only a VisxMediationAdapter
     * instance gets its parameters merged and a loadAd call; any other class is reported as
     * missing. The three reflection exceptions are reported to the tracker, not thrown.
     */
    fun loadNextMediation(context: Context) {
        try {
            val nextAdapter: Mediation?
            nextAdapter = if (mediations.size > index) {
                mediations[index]
            } else {
                index = 0
                null
            }
            nextAdapter?.let {
                if (nextAdapter.className != null) {
                    VISXLog.log(LogType.REMOTE_LOGGING,
                        tag,
                        nextAdapter.className,
                        VisxLogLevel.DEBUG,
                        "initMediation()",
                        manager)
                }
                val mediationAdapterClass: Class<*> = Class.forName(getClassName(
                    nextAdapter.packageName,
                    nextAdapter.className
                ))
                // Uses the public no-argument constructor, so a class without an accessible one
                // ends in the InstantiationException or IllegalAccessException handler below.
                val instance = mediationAdapterClass.newInstance()
                if (instance is VisxMediationAdapter) {
                    // The merge runs before loadAd so that the adapter finds the SDK targeting
                    // values in the same parameter map.
                    addRequestParams(nextAdapter)
                    adapter = instance
                    instance.loadAd(nextAdapter.parameters, context, eventListener)
                } else {
                    reportClassNotFound()
                }
            } ?: run {
                internalActionTracker.onAdLoadingFailed(
                    manager, "VIS.X: Mediation was activated, but there is no ad to show.", VisxError.MEDIATION_NO_AD.code,
                    true
                )
                VISXLog.log(
                    LogType.CONSOLE_REMOTE_LOGGING,
                    tag,
                    "VIS.X: Mediation was activated, but there is no ad to show.",
                    VisxLogLevel.DEBUG,
                    "initMediation()",
                    manager
                )
            }

        } catch (e: InstantiationException) {
            reportError(" InstantiationException: $e", "initMediation()")
        } catch (e: IllegalAccessException) {
            reportError(" IllegalAccessException: $e", "initMediation()")
        } catch (e: ClassNotFoundException) {
            reportError(" ClassNotFoundException: $e", "initMediation()")
        }
    }

    /**
     * Probes a class by loading and instantiating it, then discards the instance. Each failure
     * also sends a missing-class failure to the internal tracker, so every unavailable entry in a
     * response produces its own report.
     */
    private fun isClassFound(className: String): Boolean {
        try {
            Class.forName(className).newInstance()
            return true
        } catch (e: InstantiationException) {
            reportError(" InstantiationException: $e", "isClassFound()")
        } catch (e: IllegalAccessException) {
            reportError(" IllegalAccessException: $e", "isClassFound()")
        } catch (e: ClassNotFoundException) {
            reportError(" ClassNotFoundException: $e", "isClassFound()")
        }
        return false
    }

    /**
     * Used when the class loads but does not implement VisxMediationAdapter; it shares the
     * missing-class message and code with reportError.
     */
    private fun reportClassNotFound() {
        internalActionTracker.onAdLoadingFailed(
            manager, "VIS.X: Mediation object received, but the class is not found in your project. Please get in touch with ExampleCorp for additional support.",
            VisxError.MEDIATION_CLASS_NOT_FOUND.code,
            true
        )
        VISXLog.log(
            LogType.CONSOLE_REMOTE_LOGGING,
            tag,
            "VIS.X: Mediation object received, but the class is not found in your project. Please get in touch with ExampleCorp for additional support.",
            VisxLogLevel.WARNING,
            "initMediation()",
            manager
        )
    }

    /**
     * The tracker always gets the fixed missing-class message and code, while the log carries the
     * caller's exception text and function name.
     */
    private fun reportError(errorText: String, functionText: String) {
        internalActionTracker.onAdLoadingFailed(
            manager, "VIS.X: Mediation object received, but the class is not found in your project. Please get in touch with ExampleCorp for additional support.",
            VisxError.MEDIATION_CLASS_NOT_FOUND.code,
            true
        )
        VISXLog.log(
            LogType.CONSOLE_REMOTE_LOGGING,
            tag,
            errorText,
            VisxLogLevel.WARNING,
            functionText,
            manager
        )
    }

    /**
     * Notes a Boolean "disable" entry in the mediation config for this auid. With no config
     * handler or no entries, nothing is checked.
     */
    private fun checkRemoteConfig() {
        // This local shadows the manager property, so the SDK manager is reached as this.manager
        // just below.
        val manager: RemoteConfigHandler? = RemoteConfigHandler.instance
        manager?.let {
            val list = it.getConfigurationsFor(
            this.manager.auid, "mediation"
            )
            if (list != null && !list.isEmpty()) {
                list.forEach {
                    // a "disable" entry of Boolean type fails the configuration validation
                    if (it.key == "disable" && it.type == "Boolean") {
                        ConfigValidatorUtil.missingEquivalentItemInConfiguration()
                    }
                }
            }
        }
    }

    /**
     * Writes platform, SDK version, auid and, when it can be resolved, the app package name into
     * the map from manager.targetingParams. It then copies that whole map into the entry's
     * parameters, overwriting any parameter with the same key. An entry with null parameters is
     * left untouched.
     */
    private fun addRequestParams(mediation: Mediation) {
        if (mediation.parameters != null) {
            val visxRequestTargeting = manager.targetingParams
            visxRequestTargeting.put(Request.platformKey, "visx_sdk_android")
            visxRequestTargeting.put(Request.sdkVersionKey, "4.1.2")
            visxRequestTargeting.put(Request.auidKey, manager.auid)
            try {
                visxRequestTargeting.put(Request.packageNameKey, VISXAdTargeting.getAppPackageName(manager.context))
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("VISX-SDK", "App package cannot be obtained for mediation parameter -> " + e.message)
            }
            mediation.parameters.putAll(visxRequestTargeting)
        }
    }
}
