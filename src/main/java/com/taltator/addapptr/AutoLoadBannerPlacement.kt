package com.taltator.addapptr

import android.graphics.Bitmap
import android.view.View

/**
 * Banner placement that reloads itself while auto reload is started; the view from
 * getPlacementView is what gets added to the layout, and each setter is paired with a getter
 * returning the same kind of value.
 */
public interface AutoLoadBannerPlacement : Placement {

    /**
     * Returns (and creates, when needed) wrapped [View] containing ad.
     */
    public fun getPlacementView(): View?

    /**
     * Sets [CollapsibleBannerOptions] on per placement level.
     */
    public fun setCollapsibleBannerOptions(options: CollapsibleBannerOptions?)

    /**
     * Gets [CollapsibleBannerOptions] on per placement level.
     */
    public fun getCollapsibleBannerOptions(): CollapsibleBannerOptions?

    /**
     * Allows setting custom default banner image as a [Bitmap].
     */
    public fun setDefaultImage(defaultImage: Bitmap?)

    /**
     * Allows setting custom default banner image as resource id.
     */
    public fun setDefaultImage(resourceId: Int)

    /**
     * Checks if placement banner can be displayed.
     */
    public fun hasAd(): Boolean

    /**
     * Sets [ImpressionListener] for this placement.
     */
    public fun setImpressionListener(listener: ImpressionListener?)

    /**
     * Gets [ImpressionListener] for this placement.
     */
    public fun getImpressionListener(): ImpressionListener?

    /**
     * Sets [AutoLoadBannerPlacementListener] for this placement.
     */
    public fun setListener(listener: AutoLoadBannerPlacementListener?)

    /**
     * Gets [AutoLoadBannerPlacementListener] for this placement.
     */
    public fun getListener(): AutoLoadBannerPlacementListener?

    /**
     * Starts automatic reloading of this placement.
     */
    public fun startAutoReload()

    /**
     * Stops automatic reloading of this placement.
     */
    public fun stopAutoReload()

    /**
     * Sets targeting info associated with this ad placement (optional).
     *
     * @param targetingInfo - map of targeting keys and values
     */
    public fun setTargetingInfo(targetingInfo: Map<String, List<String>>?)

    /**
     * Gets targeting info associated with this ad placement.
     */
    public fun getTargetingInfo(): Map<String, List<String>>?

    /**
     * Sets content targeting URL (optional).
     *
     * @param contentTargetingUrl - String with URL for contents targeting
     */
    public fun setContentTargetingUrl(contentTargetingUrl: String?)

    /**
     * Gets content targeting URL associated with this ad placement.
     *
     * @return contentTargetingUrl - String with URL for contents targeting
     */
    public fun getContentTargetingUrl(): String?

    /**
     * Sets [AATKit.StatisticsListener] for this placement.
     */
    public fun setStatisticsListener(listener: AATKit.StatisticsListener?)

    /**
     * Gets [AATKit.StatisticsListener] for this placement.
     */
    public fun getStatisticsListener(): AATKit.StatisticsListener?

    /**
     * Sets the gravity of the banner content.
     */
    public fun setContentGravity(gravity: Int)
}
