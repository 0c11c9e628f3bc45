package com.taltator.addapptr

/**
 * Multi-size counterpart of AutoLoadBannerPlacement; it has no placement view, default image,
 * hasAd or content gravity members, so those are not available here.
 */
public interface AutoLoadMultiSizeBannerPlacement : Placement {

    /**
     * Sets [ImpressionListener] for this placement.
     */
    public fun setImpressionListener(listener: ImpressionListener?)

    /**
     * Gets [ImpressionListener] for this placement.
     */
    public fun getImpressionListener(): ImpressionListener?

    /**
     * Sets [AutoLoadMultiSizeBannerPlacementListener] for this placement.
     */
    public fun setListener(listener: AutoLoadMultiSizeBannerPlacementListener?)

    /**
     * Gets [AutoLoadMultiSizeBannerPlacementListener] for this placement.
     */
    public fun getListener(): AutoLoadMultiSizeBannerPlacementListener?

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
     * Gets targeting info associated with this ad placement (optional).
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
     * Sets [CollapsibleBannerOptions] on per placement level.
     */
    public fun setCollapsibleBannerOptions(options: CollapsibleBannerOptions?)

    /**
     * Gets [CollapsibleBannerOptions] on per placement level.
     */
    public fun getCollapsibleBannerOptions(): CollapsibleBannerOptions?

    /**
     * Sets [AATKit.StatisticsListener] for this placement.
     */
    public fun setStatisticsListener(listener: AATKit.StatisticsListener?)

    /**
     * Gets [AATKit.StatisticsListener] for this placement.
     */
    public fun getStatisticsListener(): AATKit.StatisticsListener?
}
