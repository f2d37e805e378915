/*
 * Search settings from four snake_case keys; each property is a nullable string with a null
 * default, so any key may be missing.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCSearch(
    @Json(name = "base_url")
    val baseUrl: String? = null,
    @Json(name = "site_id")
    val siteID: String? = null,
    @Json(name = "recommendations_url")
    val recommendUrl: String? = null,
    @Json(name = "search_type")
    val searchType: String? = null
)
