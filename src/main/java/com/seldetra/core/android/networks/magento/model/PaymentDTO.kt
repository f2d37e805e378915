/*
 * Holds one payment record for Moshi, mapping each snake_case JSON key to a nullable property that
 * defaults to null, so any key may be absent without failing decoding.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDTO(
        @Json(name = "account_status")
        val accountStatus: Any? = null,
        @Json(name = "amount_authorized")
        val amountAuthorized: Double? = null,
        @Json(name = "amount_ordered")
        val amountOrdered: Double? = null,
        @Json(name = "base_amount_authorized")
        val baseAmountAuthorized: Double? = null,
        @Json(name = "base_amount_ordered")
        val baseAmountOrdered: Double? = null,
        @Json(name = "base_shipping_amount")
        val baseShippingAmount: Double? = null,
        @Json(name = "cc_last4")
        val ccLast4: Any? = null,
        @Json(name = "cc_trans_id")
        val ccTransId: String? = null,
        @Json(name = "entity_id")
        val entityId: Int? = null,
        @Json(name = "last_trans_id")
        val lastTransId: String? = null,
        @Json(name = "method")
        val method: String? = null,
        @Json(name = "parent_id")
        val parentId: Int? = null,
        @Json(name = "shipping_amount")
        val shippingAmount: Double? = null
)
