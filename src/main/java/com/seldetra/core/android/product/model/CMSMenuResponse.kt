/*
 * Moshi's generated adapter maps a JSON "content" object to a non-null CategoryResponse.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CMSMenuResponse(
    @Json(name = "content") val content: CategoryResponse
)
