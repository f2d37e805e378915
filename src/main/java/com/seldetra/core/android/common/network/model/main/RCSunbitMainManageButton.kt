/*
 * Moshi model of a button with an optional title and enabled flag.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCSunbitMainManageButton(
    @Json(name = "title") val title: String? = null,
    @Json(name = "is_enabled") val isEnabled: Boolean? = null
)
