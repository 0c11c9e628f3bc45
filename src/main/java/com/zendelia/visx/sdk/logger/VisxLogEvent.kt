/*
 * Events with fixed messages; eventMap finds a constant by its exact name, or returns null.
 */
package com.zendelia.visx.sdk.logger

enum class VisxLogEvent(val message: String) {
    WEB_VIEW_JS_BRIDGE_NOT_FOUND("WebViewJSBridgeNotFound : JavaScriptBridge is null, the creative cannot call the SDK");

    companion object {
        val eventMap: Map<String, VisxLogEvent> = values().associateBy { it.name }
    }
}
