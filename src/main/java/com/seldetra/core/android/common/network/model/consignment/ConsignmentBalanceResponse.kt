/*
 * Customer balance record decoded from JSON with snake_case keys; every property is nullable and
 * has no default, so the constructor needs all five arguments.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentBalanceResponse(
    @Json(name = "balance_available")
    val balanceAvailable: String?,

    @Json(name = "balance_pending")
    val balancePending: String?,

    @Json(name = "customer_id")
    val customerId: Int?,

    @Json(name = "id")
    val id: Int?,

    @Json(name = "updated_at")
    val updatedAt: String?
)
