/*
 * Carries a cart item's extension attributes under the extension_attributes key; the value may be
 * null.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemOptionRequest(
    @Json(name = "extension_attributes")
    val extensionAttributes: CartItemExtensionAttributesRequest?
)
