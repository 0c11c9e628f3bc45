/*
 * A keyed, typed entry; ConfigurationsItem supplies key from its name.
 */
package com.zendelia.visx.sdk.remote_config.model

interface ParametersItem {
    val key: String
    val type: String
}
