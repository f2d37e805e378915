/*
 * Holds the optional list of ConsignmentOptionResponse items carried under the JSON key
 * allow_store_code.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentOptionsResponse(
    @Json(name = "allow_store_code") var allowStoreCode: List<ConsignmentOptionResponse>? = null
)
