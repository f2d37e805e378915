package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The seller profile of a customer.
 */
@JsonClass(generateAdapter = true)
data class ConsignmentProfileResponse(
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "username") val userName: String? = null,
    @Json(name = "avatar") val profileImage: String? = null,
    @Json(name = "is_seller") val isSeller: Boolean? = null,
)
