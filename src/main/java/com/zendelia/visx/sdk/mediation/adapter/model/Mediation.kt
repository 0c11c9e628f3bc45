/*
 * One mediation entry: where its adapter class lives, plus the parameters handed to loadAd.
 */
package com.zendelia.visx.sdk.mediation.adapter.model

import java.util.HashMap

class Mediation(
    val className: String?,
    val packageName: String?,
    val parameters: HashMap<String, String>?
)
