/*
 * One consignment condition choice, holding a required id and label that are read from JSON.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Condition(
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String
)
