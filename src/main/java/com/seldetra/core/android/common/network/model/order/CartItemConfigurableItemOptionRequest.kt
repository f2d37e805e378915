/*
 * Holds one chosen option of a configurable cart item as an option_id and option_value pair, both
 * nullable strings.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemConfigurableItemOptionRequest(
    @Json(name = "option_id")
    val optionId: String?,
    @Json(name = "option_value")
    val optionValue: String?
)
