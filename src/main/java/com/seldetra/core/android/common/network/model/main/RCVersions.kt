/*
 * Groups two optional version entries under the keys raffle and main; each is null when its key is
 * absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCVersions(
    @Json(name = "raffle")
    val raffle: RCVersionsItem? = null,
    @Json(name = "main")
    val main: RCVersionsItem? = null,
)
