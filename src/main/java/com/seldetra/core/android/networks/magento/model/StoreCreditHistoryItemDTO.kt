/*
 * Describes one store-credit history entry as a Moshi-mapped data class whose properties are all
 * nullable and default to null, so absent JSON keys simply stay null; balance amounts are Double
 * here, not Int.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreCreditHistoryItemDTO(

	@Json(name = "history_id")
	val historyId: Int? = null,

	@Json(name = "balance_id")
	val balanceId: Int? = null,

	@Json(name = "updated_at")
	val updatedAt: String? = null,

	@Json(name = "action")
	val action: Int? = null,

	@Json(name = "balance_amount")
	val balanceAmount: Double? = null,

	@Json(name = "balance_delta")
	val balanceDelta: Double? = null,

	@Json(name = "additional_info")
	val additionalInfo: String? = null,

	@Json(name = "is_customer_notified")
	val isCustomerNotified: Boolean? = null
)
