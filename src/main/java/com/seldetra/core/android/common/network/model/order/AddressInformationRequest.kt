package com.seldetra.core.android.common.network.model.order

import id.o_2
import id.s_2

/**
 * Only address is required; shipping method and carrier codes may be null.
 */
@s_2(generateAdapter = true)
data class AddressInformationRequest(
		@o_2(name = "address") val address: AddressInformationAddress,
		@o_2(name = "shipping_method_code") val shippingMethodCode: String?,
		@o_2(name = "shipping_carrier_code") val shippingCarrierCode: String?
)
