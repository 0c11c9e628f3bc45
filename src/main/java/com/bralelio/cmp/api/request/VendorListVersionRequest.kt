/*
 * Fetches a VendorListVersion as JSON. The URL is baseAddress, or a fixed host when that is null,
 * followed by the vendorlistversion path, and decode parses the body.
 */
package com.bralelio.cmp.api.request

import com.bralelio.cmp.api.model.VendorListVersion
import com.bralelio.cmp.util.network.json.JsonRequest
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class VendorListVersionRequest : JsonRequest<VendorListVersion>() {

    override val url = "${baseAddress ?: "https://cmp-api.consent-vendor.example"}/vendorlistversion"

    override fun decode(decoder: Json, string: String): VendorListVersion =
        decoder.decodeFromString(string)
}
