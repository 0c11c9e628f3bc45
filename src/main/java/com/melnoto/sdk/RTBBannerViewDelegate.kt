package com.melnoto.sdk

/**
 * RTBBannerView posts every call it makes here to the main thread; the resume callback follows the
 * first activity resume after a click.
 */
interface RTBBannerViewDelegate {
    /**
     * Returns an information, that banner has received response and is ready to display.
     * @param bannerView Object that triggered event.
     * @param priceCPM price of the ad in cpm.
     */
    fun bannerViewDidReceiveAd(bannerView: RTBBannerView, priceCPM: Float)

    /**
     * Returns an information, that banner has not received any RTB response.
     * @param bannerView Object that triggered event.
     * @param error Error that occurred caused by banner.
     */
    fun bannerViewDidFailToReceiveAd(bannerView: RTBBannerView, error: String)

    /**
     * Returns an information, that the ad is on the user screen and will be paused.
     * @param bannerView Object that triggered event.
     */
    fun bannerViewDidPauseForAd(bannerView: RTBBannerView)

    /**
     * Returns an information, that the ad has ended and app ad will be resumed.
     * @param bannerView Object that triggered event.
     */
    fun bannerViewDidResumeAfterAd(bannerView: RTBBannerView)

    /**
     * Returns an information, that the user has clicked the banner.
     * @param bannerView Object that triggered event.
     */
    fun bannerViewDidRecordClick(bannerView: RTBBannerView)
}
