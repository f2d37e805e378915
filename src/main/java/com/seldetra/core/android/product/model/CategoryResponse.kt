/*
 * Top-level category payload: a list of `CategoryItem` trees plus an integer version.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "data") val data: List<CategoryItem>,
    @Json(name = "version") val version: Int,
)
