/*
 * Ticket payload with one nullable id that has no default value.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishTicketInfo(
    @Json(name = "id")
    val id: Int?
)
