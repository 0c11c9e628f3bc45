package com.melnoto.sdk

/**
 * Same events as RTBBannerViewDelegate, reported for an RTBFullscreenAd; priceCPM is the ad's CPM
 * price and error a plain message string.
 */
interface RTBFullscreenDelegate {
    /**
     * Returns an information, that the ad has received response and is ready to display.
     * @param fullscreenAd Object that triggered event.
     * @param priceCPM price of the ad in cpm.
     */
    fun fullscreenAdDidReceiveAd(fullscreenAd: RTBFullscreenAd, priceCPM: Float)

    /**
     * Returns an information, that the ad has not received any RTB response.
     * @param fullscreenAd Object that triggered event.
     * @param error Error that occurred caused by the ad.
     */
    fun fullscreenAdDidFailToReceiveAd(fullscreenAd: RTBFullscreenAd, error: String)

    /**
     * Returns an information, that the ad is on the user screen and will be paused.
     * @param fullscreenAd Object that triggered event.
     */
    fun fullscreenAdDidPauseForAd(fullscreenAd: RTBFullscreenAd)

    /**
     * Returns an information, that the ad has ended and app ad will be resumed.
     * @param fullscreenAd Object that triggered event.
     */
    fun fullscreenAdDidResumeAfterAd(fullscreenAd: RTBFullscreenAd)

    /**
     * Returns an information, that the user has clicked the ad.
     * @param fullscreenAd Object that triggered event.
     */
    fun fullscreenAdDidRecordClick(fullscreenAd: RTBFullscreenAd)
}
