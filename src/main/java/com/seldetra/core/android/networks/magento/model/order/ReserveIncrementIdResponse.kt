/*
 * Holds the increment_id value read from a JSON response; when the key is absent or null, the
 * value stays null.
 */
package com.seldetra.core.android.networks.magento.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveIncrementIdResponse(
    @Json(name = "increment_id")
    val incrementId: String? = null,
)
