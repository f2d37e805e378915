/*
 * Describes the home page config: a native flag, an update interval and a list of RCPage entries,
 * all nullable.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCHomePage(
    @Json(name = "is_native") val isNative: Boolean? = null,
    @Json(name = "update_interval") val updateInterval: Int? = null,
    @Json(name = "pages") val pages: List<RCPage>? = null,
)
