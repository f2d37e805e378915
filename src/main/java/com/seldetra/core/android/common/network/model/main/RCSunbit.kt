/*
 * Wraps the optional main section of the Sunbit payload; it is null when absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCSunbit(
    @Json(name = "main")
    val main: RCSunbitMain? = null
)
