// Stands in for the AATKit core's internal.config.AdConfig: the network and the network's ad id
// of one ad configuration.
package com.taltator.addapptr.internal.config

import com.taltator.addapptr.AdNetwork

class AdConfig(val network: AdNetwork, val adId: String)
