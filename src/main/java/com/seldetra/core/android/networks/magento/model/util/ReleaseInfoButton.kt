/*
 * Holds an optional url and title, each defaulting to null when absent from the JSON.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseInfoButton(
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "title")
    val title: String? = null
)
