/*
 * Holds the title, description, image and button title and action of one step-rewards slide read
 * from JSON; every field is optional and defaults to null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCStepRewardsSlide(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "btn_title") val btnTitle: String? = null,
    @Json(name = "btn_action") val btnAction: String? = null,
)
