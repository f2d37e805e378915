/*
 * Reads an order's shipping assignments from JSON and works out from their method strings whether
 * the order is a store pickup and which store it uses.
 */
package com.seldetra.core.android.common.network.model.order

import com.seldetra.core.android.networks.magento.model.OrderAddressDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtensionAttributesShopping(
    @Json(name = "shipping_assignments")
    val shippingAssignments: List<ShippingAssignments?>?
) {
    /**
     * Returns true when any assignment's method contains "pickup". A null list or a null method
     * counts as not matching.
     */
    fun isPickup(): Boolean = (shippingAssignments?.filter {
        "pickup" in (it?.shipping?.method).orEmpty()
    }?.size ?: 0) > 0

    /**
     * Takes the first pickup method, removes "pickupstore_" and parses the rest. For example,
     * "pickupstore_42" gives 42, while "pickup" or no match gives 0.
     */
    fun storeCode(): Int = shippingAssignments?.filter {
        "pickup" in (it?.shipping?.method).orEmpty()
    }?.firstOrNull()?.shipping?.method.orEmpty().replace("pickupstore_", "").toIntOrNull() ?: 0

    @JsonClass(generateAdapter = true)
    data class Shipping(
        @Json(name = "method")
        val method: String?,
        @Json(name = "address")
        val address: OrderAddressDTO?
    )

    @JsonClass(generateAdapter = true)
    data class ShippingAssignments(
        @Json(name = "shipping")
        val shipping: Shipping?
    )
}
