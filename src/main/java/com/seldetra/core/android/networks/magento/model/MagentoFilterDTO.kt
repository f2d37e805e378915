/*
 * One filter condition of field, value and condition type; every property defaults to null and
 * Moshi generates its adapter.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoFilterDTO(
    @Json(name = "field") val field: String? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "condition_type") val conditionType: String? = null
)
