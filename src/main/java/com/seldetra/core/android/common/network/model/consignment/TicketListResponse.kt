/*
 * Wraps an optional list of TicketResponse items, null when absent.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketListResponse(
    val items: List<TicketResponse>? = null,
)
