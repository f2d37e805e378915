/*
 * Holds the four nullable string fields of a ticket image reply, each defaulting to null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketImageResponse(
    val name: String? = null,
    val path: String? = null,
    val file: String? = null,
    val url: String? = null,
)
