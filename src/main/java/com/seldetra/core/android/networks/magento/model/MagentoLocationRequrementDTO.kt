/*
 * Carries the optional "required" flag and "radius" number from JSON; either field is null when
 * its key is missing or null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoLocationRequrementDTO(
    @Json(name = "required")
    val required: Boolean? = null,

    @Json(name = "radius")
    val radius: Double? = null

)
