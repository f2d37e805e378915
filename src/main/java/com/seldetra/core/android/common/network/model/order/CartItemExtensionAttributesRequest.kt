/*
 * Wraps the list of configurable option pairs sent under configurable_item_options; the list
 * itself may be null.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemExtensionAttributesRequest(
    @Json(name = "configurable_item_options")
    val configurableItemOptions: List<CartItemConfigurableItemOptionRequest>?
)
