package com.seldetra.core.android.base_ui.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One chosen bundle option as the cart takes it: the option, its quantity and the chosen
 * selections.
 */
@JsonClass(generateAdapter = true)
data class BundleAddToCartParam(
    @Json(name = "option_id") val optionId: Int? = null,
    @Json(name = "option_qty") val optionQty: Int? = null,
    @Json(name = "option_selections") val optionSelections: List<Int>? = null,
)
