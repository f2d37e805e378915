/*
 * Wraps one cart item under the JSON key "cartItem" for a cart update body.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartUpdateRequest(
    @Json(name = "cartItem") val cartItem: CartItemRequest?,
)
