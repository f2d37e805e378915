/*
 * Response body holding a nullable list of nullable items and a total_count, both null when
 * absent.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutPaymentFormsResponse(
    val items: List<PayoutPaymentFormsItem?>? = null,
    @Json(name = "total_count")
    val totalCount: Int? = null
)
