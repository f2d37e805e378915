/*
 * Holds one archived order record from the old system's JSON: an id, date, site name and status
 * strings, plus the order's line items. Every field is optional and defaults to null.
 */
package com.seldetra.core.android.networks.magento.model.oldsystem

import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OldSystemOrderArchiveDTO(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "date")
    val date: String? = null,
    @Json(name = "sitename")
    val sitename: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "order")
    @SingleToArray
    val order: List<OldSystemOrderDTO>? = null
)
