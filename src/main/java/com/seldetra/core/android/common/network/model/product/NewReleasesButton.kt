/*
 * Carries a button's optional title, action, url and deep link, the last mapped from the deep_link
 * key.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewReleasesButton(
    val title: String?,
    val action: String?,
    val url: String?,
    @Json(name = "deep_link") val deepLink: String?
)
