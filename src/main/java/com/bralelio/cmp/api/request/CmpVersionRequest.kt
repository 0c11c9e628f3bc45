/*
 * Fetches a CmpVersion as JSON. The URL puts the API key as a path segment under baseAddress, or
 * under a fixed host when baseAddress is null, and decode parses the body.
 */
package com.bralelio.cmp.api.request

import com.bralelio.cmp.api.model.CmpVersion
import com.bralelio.cmp.util.network.json.JsonRequest
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class CmpVersionRequest(apiKey: String) : JsonRequest<CmpVersion>() {

    override val url = "${baseAddress ?: "https://cmp.consent-vendor.example"}/$apiKey/version.json"

    override fun decode(decoder: Json, string: String): CmpVersion =
        decoder.decodeFromString(string)
}
