/*
 * Holds guest-facing HTML and an image URL read from JSON; both stay null when absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCAccountGuestContent(
    @Json(name = "html")
    val html: String? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null
)
