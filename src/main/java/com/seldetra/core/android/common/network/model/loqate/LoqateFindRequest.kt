/*
 * Holds a Loqate find query's inputs, which Moshi serializes as JSON and toMap flattens into
 * strings.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoqateFindRequest(
    @Json(name = "Key") val key: String,
    @Json(name = "Text") val text: String,
    @Json(name = "Countries") val country: String,
    @Json(name = "Container") val container: String?,
    @Json(name = "limit") val limit: Int = 7,
) {

    /**
     * Unlike the JSON form, a null container leaves the Container key out entirely, and limit is
     * sent as its decimal text, 7 by default.
     */
    fun toMap(): Map<String, String> = hashMapOf<String, String>().apply {
        put("Key", key)
        put("Text", text)
        put("Countries", country)
        container?.let { put("Container", it) }
        put("limit", "$limit")
    }
}
