/*
 * Holds a required address and optional shipping method and carrier codes, with Moshi mapping each
 * property to a snake_case JSON key.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressInformationRequest(
		@Json(name = "address") val address: AddressInformationAddress,
		@Json(name = "shipping_method_code") val shippingMethodCode: String?,
		@Json(name = "shipping_carrier_code") val shippingCarrierCode: String?
)
