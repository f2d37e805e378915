/*
 * Moshi's generated adapter maps the JSON keys type, page_id and block_id onto nullable fields,
 * which stay null when a key is absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCPage(
    @Json(name = "type")          val type: String? = null,
    @Json(name = "page_id")       val pageId: Int? = null,
    @Json(name = "block_id")      val blockId: Int? = null
)
