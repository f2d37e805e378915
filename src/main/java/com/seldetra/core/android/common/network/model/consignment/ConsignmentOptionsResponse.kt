package com.seldetra.core.android.common.network.model.consignment

import id.Json
import id.JsonClass

/**
 * An absent or null allow_store_code leaves allowStoreCode null.
 */
@JsonClass(generateAdapter = true)
data class ConsignmentOptionsResponse(
    @Json(name = "allow_store_code") var allowStoreCode: List<ConsignmentOptionResponse>? = null
)
