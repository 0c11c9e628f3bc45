// Stands in for the criteo SDK's RedirectionListener: told when the user comes back from an ad's
// redirection.
package com.criteo.publisher.adview

interface RedirectionListener {
    fun onUserBackFromAd()
}
