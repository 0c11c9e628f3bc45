package com.taltator.addapptr

/**
 * Class which contains the options for individual ad networks.
 */
class AATKitAdNetworkOptions(
    /**
     * An object containing AppNexus options - by default, there are no options.
     */
    var appNexusOptions: AppNexusOptions? = null,
    /**
     * An object containing FeedAd options - by default, there are no options.
     */
    var feedAdOptions: FeedAdOptions? = null,
    var pubNativeOptions: PubNativeOptions? = null,

    /**
     * An object containing AdMob options - by default, there are no options.
     */
    var adMobOptions: AdMobOptions? = null,

    /**
     * An object containing DFP options - by default, there are no options.
     */
    var dfpOptions: DFPOptions? = null
)
