/*
 * Keeps a registry of ad placements keyed by name, and either hands back an existing one or
 * builds, registers and sets up a new one. Each public create call goes through findAndLog, which
 * looks up the name in the shared _placements list and checks type and size, or validates the name
 * when it is unused. Only then does the create call construct the placement and pass it to
 * handlePlacementCreated. The delegate must be assigned before any create call, because new
 * placements read the application, activity, settings and last config from it.
 */
package com.taltator.addapptr.internal

import android.app.Activity
import android.app.Application
import android.util.Log
import android.util.Pair
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AppOpenAdPlacement
import com.taltator.addapptr.AutoLoadBannerPlacement
import com.taltator.addapptr.AutoLoadMultiSizeBannerPlacement
import com.taltator.addapptr.BannerCache
import com.taltator.addapptr.BannerCacheConfiguration
import com.taltator.addapptr.BannerConfiguration
import com.taltator.addapptr.BannerPlacementSize
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.FullscreenPlacement
import com.taltator.addapptr.InfeedBannerPlacement
import com.taltator.addapptr.MultiSizeBannerPlacement
import com.taltator.addapptr.NativeAdPlacement
import com.taltator.addapptr.RewardedVideoPlacement
import com.taltator.addapptr.StickyBannerPlacement
import com.taltator.addapptr.internal.config.Config
import com.taltator.addapptr.internal.module.Logger
import java.util.regex.Pattern

internal object PlacementBuilder {

    /**
     * Allows space, parentheses, the range from hyphen to colon (which includes the digits),
     * underscore and ASCII letters. matches() requires the whole name to consist of these, and the
     * + rejects an empty name.
     */
    private val PLACEMENT_NAME_PATTERN = Pattern.compile("[\\x{0020}\\x{0028}-\\x{0029}\\x{002D}-\\x{003A}\\x{005F}a-zA-Z]+")

    /**
     * Names in this list are unique because new names are validated before they are added. The
     * placements made by createBannerCacheForAutoLoad and createBannerPlacementForCache are never
     * added here.
     */
    private val _placements = mutableListOf<InternalPlacement>()
    /**
     * Exposes the same mutable list as a read-only List, so callers see later additions and
     * removals.
     */
    val placements: List<InternalPlacement>
        get() = _placements

    /**
     * Supplies the app-wide context and settings that a placement reads once, when it is created.
     */
    interface Delegate {
        val application: Application
        val activity: Activity?
        val videoAdsMuted: Boolean
        val adChoicesIconPosition: AATKit.AdChoicesIconPosition?
        val lastDownloadedConfig: Config?
    }

    /**
     * Must be set before anything reads application or activity, or Kotlin throws an
     * uninitialized-property exception.
     */
    lateinit var delegate: Delegate
    private val application: Application
        get() = delegate.application
    private val activity: Activity?
        get() = delegate.activity

    /**
     * Lets findAndLog report exactly one of three outcomes: reuse the found placement, refuse the
     * request, or create a new one.
     */
    sealed class FindPlacementStatus<out T> {
        data class Found<T>(val placement: T) : FindPlacementStatus<T>()
        data class Failure(val error: String?) : FindPlacementStatus<Nothing>()
        object NotFound : FindPlacementStatus<Nothing>()
    }

    // Returns the existing placement with this name, or null; throws if it has another type or size.
    private inline fun <reified T> findPlacement(name: String, size: BannerSize?): T? {
        // Because names are unique, at most one placement can match here.
        val existingPlacement = _placements.firstOrNull { it.name == name }
        existingPlacement?.let { placement ->
            if (placement !is T) {
                throw Exception("Placement name $name exists with different type")
            }

            // A null size skips the size check, as fullscreen, native, rewarded, app-open and
            // cache lookups do. For example, asking for "top" with size Y when a sticky banner
            // "top" has size X throws.
            if (size != null) {
                when (placement) {
                    is AutoLoadBanner -> if (placement.size != size) {
                        throw Exception("Placement name $name exists with different size")
                    }
                    is PlacementImplementation -> if (placement.size != size) {
                        throw Exception("Placement name $name exists with different size")
                    }
                }
            }

            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(this, "Placement named $name already exists, returning it")
            }

            return existingPlacement as T?
        }

        return null
    }

    /**
     * Turns any exception from lookup or validation into Failure carrying its message, which every
     * create call maps to a null return. A name that is unused but invalid, such as "ad!", yields
     * Failure rather than NotFound.
     */
    private inline fun <reified T> findAndLog(name: String, size: BannerSize?): FindPlacementStatus<T> =
        try {
            val foundPlacement = findPlacement<T>(name, size)
            if (foundPlacement != null) {
                FindPlacementStatus.Found(foundPlacement)
            } else {
                validatePlacementName(name)
                FindPlacementStatus.NotFound
            }
        } catch (e: Exception) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Error looking for placement $name", e)
            }
            FindPlacementStatus.Failure(e.message)
        }

    /**
     * Registers the placement first, then applies the delegate's per-type settings. It then
     * replays the last downloaded config, if any, and finally resumes the placement.
     */
    private fun handlePlacementCreated(placement: InternalPlacement) {
        _placements.add(placement)
        when (placement) {
            is FullscreenPlacementImplementation -> placement.muteVideoAds(delegate.videoAdsMuted)
            is NativePlacementImplementation -> placement.adChoicesIconPosition = delegate.adChoicesIconPosition
        }
        // When no config has been downloaded yet, the placement gets none here.
        // placementConfigs[placement.name] is null when the config has no entry for that name.
        val config = delegate.lastDownloadedConfig
        if (config != null) {
            placement.onConfigDownloaded(config.placementConfigs[placement.name])
            placement.distributeAdConfigsWithSize(config)
            placement.configsFinishedDownloading()
        }
        // If an activity is currently set, the new placement is resumed at once instead of waiting
        // for the next resume.
        activity?.let { placement.onResume(it) }
    }

    /**
     * Throws on the first broken rule. " top" fails the space check, and "top?" fails the pattern.
     */
    private fun validatePlacementName(name: String) {
        if (name.startsWith(" ") || name.endsWith(" "))
            throw Exception("Placement name cannot start nor end with space.")

        if (!PLACEMENT_NAME_PATTERN.matcher(name).matches())
            throw Exception("Name: \"$name\" is not a valid name for placement.")

        _placements.forEach { existingPlacement ->
            if (existingPlacement.name == name)
                throw Exception("Placement with name $name already exists!")
        }
    }

    /**
     * Returns the existing placement when one with the same name, type and size is registered, and
     * null when the lookup or validation fails.
     */
    fun createAutoLoadBannerPlacement(name: String, bannerPlacementSize: BannerPlacementSize): AutoLoadBannerPlacement? =
        when (val status = findAndLog<AutoLoadBannerPlacementImplementation>(name, bannerPlacementSize.placementSize)) {
            is FindPlacementStatus.Found -> status.placement
            is FindPlacementStatus.Failure -> null
            FindPlacementStatus.NotFound -> {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.d(this, "Creating new AutoLoad placement with name: $name")
                }
                val placement = AutoLoadBannerPlacementImplementation(name, bannerPlacementSize.placementSize, application.applicationContext)
                handlePlacementCreated(placement)
                placement
            }
        }

    /**
     * The lookup type is the public interface, so any registered placement that implements it
     * counts as a match.
     */
    fun createAutoLoadMultiSizeBannerPlacement(name: String): AutoLoadMultiSizeBannerPlacement? =
        when (val status = findAndLog<AutoLoadMultiSizeBannerPlacement>(name, BannerSize.MultipleSizes)) {
            is FindPlacementStatus.Found -> status.placement
            is FindPlacementStatus.Failure -> null
            FindPlacementStatus.NotFound -> {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.d(this, "Creating new AutoLoad placement with name: $name")
                }
                val placement = AutoLoadMultiSizeBannerPlacementImplementation(name)
                handlePlacementCreated(placement)
                placement
            }
        }

    fun createAppOpenAdPlacement(name: String): AppOpenAdPlacement? =
        when (val status = findAndLog<AppOpenAdPlacementImplementation>(name, null)) {
            is FindPlacementStatus.Found -> status.placement
            is FindPlacementStatus.Failure -> null
            FindPlacementStatus.NotFound -> {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.d(this, "Creating new AppOpenAd placement with name: $name")
                }
                val placement = AppOpenAdPlacementImplementation(name)
                handlePlacementCreated(placement)
                placement
            }
        }

    /**
     * The cache is registered under configuration.placementName, and no size is checked when an
     * existing cache is reused.
     */
    fun createBannerCache(configuration: BannerCacheConfiguration): BannerCache? =
        when (val status = findAndLog<BannerCacheImplementation>(configuration.placementName, null)) {
            is FindPlacementStatus.Found -> status.placement
            is FindPlacementStatus.Failure -> null
            FindPlacementStatus.NotFound -> {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.d(this, "Creating new banner cache placement with configuration: $configuration")
                }

                val placement = BannerCacheImplementation(configuration)
                handlePlacementCreated(placement)
                placement
            }
        }

    /**
     * Builds a cache without a name lookup, name validation or registration, and
     * handlePlacementCreated is not run for it.
     */
    fun createBannerCacheForAutoLoad(cacheConfiguration: BannerCacheConfiguration, infeedPlacementData: InfeedPlacementData, shouldUseFC: Boolean): BannerCacheImplementation =
        BannerCacheImplementation(cacheConfiguration, infeedPlacementData, shouldUseFC)

    /**
     * The placement is not registered. The current activity, which may be null, is returned with
     * it so the caller can resume it.
     */
    fun createBannerPlacementForCache(placementName: String, configuration: BannerConfiguration?, cache: BannerCacheImplementation, infeedPlacementData: InfeedPlacementData): Pair<InfeedBannerPlacementImplementation, Activity?> {
        val placement = InfeedBannerPlacementImplementation(placementName, application.applicationContext, configuration, infeedPlacementData)
        return Pair(placement, activity)
    }

    fun createFullscreenPlacement(name: String): FullscreenPlacement? =
        when (val status = findAndLog<FullscreenPlacementImplementation>(name, null)) {
            is FindPlacementStatus.Found -> status.placement
            is FindPlacementStatus.Failure -> null
            FindPlacementStatus.NotFound -> {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.d(this, "Creating new fullscreen video placement with name: $name")
                }

                val placement = FullscreenPlacementImplementation(name)
                handlePlacementCreated(placement)
                placement
            }
        }

    fun createInfeedBannerPlacement(name: String, configuration: BannerConfiguration?, infeedPlacementData: InfeedPlacementData): InfeedBannerPlacement? =
        when (val status = findAndLog<InfeedBannerPlacementImplementation>(name, infeedPlacementData.size)) {
            is FindPlacementStatus.Found -> status.placement
            is FindPlacementStatus.Failure -> null
            FindPlacementStatus.NotFound -> {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.d(this, "Creating new infeed banner placement with name: $name and configuration: $configuration")
                }
                val placement = InfeedBannerPlacementImplementation(name, application.applicationContext, configuration, infeedPlacementData)
                handlePlacementCreated(placement)
                placement
            }
        }

    /**
     * Passes MultipleSizes, so an existing placement under this name must report that size, or the
     * lookup fails.
     */
    fun createMultiSizeBannerPlacement(name: String): MultiSizeBannerPlacement? =
        when (val status = findAndLog<MultiSizeBannerPlacementImplementation>(name, BannerSize.MultipleSizes)) {
            is FindPlacementStatus.Found -> status.placement
            is FindPlacementStatus.Failure -> null
            FindPlacementStatus.NotFound -> {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.d(this, "Creating new placement with name: $name and size: MultiSizeBanner")
                }

                val placement = MultiSizeBannerPlacementImplementation(name, application.applicationContext)
                handlePlacementCreated(placement)
                placement
            }
        }

    /**
     * An existing native placement is reused whatever supportsMainImage was when it was created.
     */
    fun createNativeAdPlacement(name: String, supportsMainImage: Boolean): NativeAdPlacement? =
        when (val status = findAndLog<NativePlacementImplementation>(name, null)) {
            is FindPlacementStatus.Found -> status.placement
            is FindPlacementStatus.Failure -> null
            FindPlacementStatus.NotFound -> {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.d(this, "Creating new native ad placement with name: $name, supporting main images:$supportsMainImage")
                }

                val placement = NativePlacementImplementation(name, supportsMainImage)
                handlePlacementCreated(placement)
                placement
            }
        }

    fun createRewardedVideoPlacement(name: String): RewardedVideoPlacement? =
        when (val status = findAndLog<RewardedVideoPlacementImplementation>(name, null)) {
            is FindPlacementStatus.Found -> status.placement
            is FindPlacementStatus.Failure -> null
            FindPlacementStatus.NotFound -> {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.d(this, "Creating new rewarded video placement with name: $name")
                }

                val placement = RewardedVideoPlacementImplementation(name)
                handlePlacementCreated(placement)
                placement
            }
        }

    /**
     * An existing sticky banner is reused only if its size equals size.placementSize, otherwise
     * null is returned.
     */
    fun createStickyBannerPlacement(name: String, size: BannerPlacementSize): StickyBannerPlacement? =
        when (val status = findAndLog<StickyBannerPlacementImplementation>(name, size.placementSize)) {
            is FindPlacementStatus.Found -> status.placement
            is FindPlacementStatus.Failure -> null
            FindPlacementStatus.NotFound -> {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.d(this, "Creating new placement with name: $name and size: ${size.placementSize}")
                }
                val placement = StickyBannerPlacementImplementation(name, size.placementSize, application.applicationContext)
                handlePlacementCreated(placement)
                placement
            }
        }

    /**
     * Destroys every placement and then empties the list, so all names become free to use again.
     */
    fun destroy() {
        _placements.forEach(InternalPlacement::destroy)
        _placements.clear()
    }

    /**
     * Only unregisters the cache. destroy is not called on it here.
     */
    fun destroyBannerCache(cache: BannerCacheImplementation) {
        _placements.remove(cache)
    }

    /**
     * For each registered placement, the first matching branch wins. A cache contributes its
     * banner placement, an auto-load banner contributes its cache's placement or nothing when it
     * has no cache, any other PlacementImplementation contributes itself, and everything else is
     * skipped. Null results are dropped by ?.let.
     */
    fun getReportablePlacements(): List<PlacementImplementation> {
        val placements = mutableListOf<PlacementImplementation>()
        _placements.forEach {
            when (it) {
                is BannerCacheImplementation -> it.bannerPlacement
                is AutoLoadBanner -> it.bannerCache?.bannerPlacement
                is PlacementImplementation -> it
                else -> null
            }?.let { placement -> placements.add(placement) }
        }
        return placements
    }
}
