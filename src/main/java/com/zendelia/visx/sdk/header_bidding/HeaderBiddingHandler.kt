/*
 * Holds a manager's header-bidding response text and bid price; the price stays NaN until
 * something assigns it.
 */
package com.zendelia.visx.sdk.header_bidding

import com.zendelia.visx.sdk.VisxAdSDKManager

class HeaderBiddingHandler(
    val manager: VisxAdSDKManager
) {
    val tag: String = HeaderBiddingHandler::class.java.simpleName

    var bidResponse : String = ""

    var bidPrice : Double = Double.NaN
}
