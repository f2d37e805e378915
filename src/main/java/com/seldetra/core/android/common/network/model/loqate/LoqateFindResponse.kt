/*
 * Models the item list of a Loqate find reply; every field is nullable, so absent JSON values
 * decode to null.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoqateFindResponse(
    @Json(name = "Items") val items: List<Item>?
) {

    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "Id") val id: String?,
        @Json(name = "Type") val type: String?,
        @Json(name = "Text") val text: String?,
        @Json(name = "Description") val description: String?
    ) {
        /**
         * Case-sensitive exact match; a null type gives false.
         */
        val isAddress: Boolean get() = type == "Address"
    }
}
