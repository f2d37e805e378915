/*
 * Describes one image attached to a ticket as three nullable strings: name, path and file.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketImageRequest(
    @Json(name = "name") val name: String?,
    @Json(name = "path") val path: String?,
    @Json(name = "file") val file: String?
)
