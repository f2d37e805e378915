/*
 * Holds one configuration option from JSON, where the key is_enabled maps to isEnabled; every
 * field is nullable and defaults to null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentConfigOptionResponse(
        val id: Int? = null,
        @Json(name = "is_enabled")
        val isEnabled: Boolean? = null,
        val title: String? = null,
        val value: String? = null,
        val type: String? = null
)
