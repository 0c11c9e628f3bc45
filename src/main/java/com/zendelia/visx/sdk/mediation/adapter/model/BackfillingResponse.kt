/*
 * Parsed mediation entries in response order; the list is null when none were present.
 */
package com.zendelia.visx.sdk.mediation.adapter.model

import java.util.LinkedList

class BackfillingResponse(
    val mediations: LinkedList<Mediation?>?
)
