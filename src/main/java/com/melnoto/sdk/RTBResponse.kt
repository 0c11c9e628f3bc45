/*
 * Parses a bid response JSON string into an RTBResponse, taking every field name from the
 * CodingKeys enum so the parser and the wire names are defined in one place.
 */
package com.melnoto.sdk

import com.melnoto.sdk.internal.datamodel.CodingKey
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Represents an incoming bid response.
 * @property placementId ad space identifier
 * @property adCreative ad markup describing the ad
 * @property pricingCPM offered price expressed in CPM
 */
data class RTBResponse(
    var placementId: Int,
    var adCreative: String,
    var width: Int?, var height: Int?, var deal: String?,
    var pricingCPM: Float
): Serializable {

    companion object {

        @Throws(JSONException::class)
        fun fromJson(jsonString: String): RTBResponse {
            val rtbAsJson = JSONObject(JSONTokener(jsonString))
            // placementId, adm and pricing-cpm are required, because getInt, getString and
            // getDouble throw JSONException when they are missing; width, height and deal are
            // checked with has() first, so a missing one becomes null. For example,
            // {"placementId":5,"adm":"<div/>","pricing-cpm":1.25} gives width, height and deal
            // null and pricingCPM 1.25f.
            return RTBResponse(
                placementId = rtbAsJson.getInt(CodingKeys.PLACEMENT_ID.key()),
                adCreative = rtbAsJson.getString(CodingKeys.AD_CREATIVE.key()),
                width = if (rtbAsJson.has(CodingKeys.WIDTH.key())) rtbAsJson.getInt(CodingKeys.WIDTH.key()) else null,
                height = if (rtbAsJson.has(CodingKeys.HEIGHT.key())) rtbAsJson.getInt(CodingKeys.HEIGHT.key()) else null,
                deal = if (rtbAsJson.has(CodingKeys.DEAL.key())) rtbAsJson.getString(CodingKeys.DEAL.key()) else null,
                pricingCPM = rtbAsJson.getDouble(CodingKeys.PRICING_CPM.key()).toFloat()
            )
        }
    }

    /**
     * Each constant's keyName is the exact JSON field name, and key() returns it unchanged.
     */
    enum class CodingKeys(val keyName: String): CodingKey {
        PLACEMENT_ID("placementId"),
        AD_CREATIVE("adm"),
        WIDTH("width"),
        HEIGHT("height"),
        DEAL("deal"),
        PRICING_CPM("pricing-cpm");

        override fun key(): String {
            return keyName
        }
    }
}
