/*
 * Holds one key and label pair from JSON; a missing field is left null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableOrderDTO(
    @Json(name = "key")
    val key: String? = null,
    @Json(name = "label")
    val label: String? = null,
)
