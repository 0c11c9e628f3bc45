package com.smartadserver.android.library.coresdkdisplay.vast

/**
 * Defines an interface to manage Vast ads
 *
 */
interface SCSVastManagerInterface {
    /**
     * Returns the next VAST ad (Inline) in the ad pod
     * It will return a null object if there is no VAST ad left to be served as ad pod
     * @param timeout time allowed for this operation to be performed
     * @throws SCSVastTimeoutException
     * @throws SCSVastParsingException
     */
    @Throws(SCSVastTimeoutException::class, SCSVastParsingException::class)
    fun getNextAdInAdPod(timeout:Long): SCSVastAdInline?


    /**
     * Returns the next VAST ad (Inline) in the fallback ad pod
     * It will return a null object if there is no VAST ad left to be served as ad pod
     * @param timeout the time allowed for this operation
     * @throws SCSVastTimeoutException
     */
    @Throws(SCSVastTimeoutException::class)
    fun getNextPassbackAd(timeout:Long): SCSVastAdInline?
}
