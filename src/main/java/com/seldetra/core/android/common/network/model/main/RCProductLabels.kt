/*
 * Holds one label entry decoded from JSON: background and text colors, sort order, title, type and
 * icon.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Colors stay as raw strings and nothing here sorts by sortOrder, so consumers must parse and
 * order them. Absent keys become null.
 */
@JsonClass(generateAdapter = true)
data class RCProductLabels(
    @Json(name = "bg_color")     val bgColor: String? = null,
    @Json(name = "sort_order")   val sortOrder: Int? = null,
    @Json(name = "text_color")   val textColor: String? = null,
    @Json(name = "title")        val title: String? = null,
    @Json(name = "type")         val type: String? = null,
    @Json(name = "icon")         val icon: String? = null
)
