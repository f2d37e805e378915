/*
 * Carries one entry's minimum Android version string and its update message; both default to null
 * when missing.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCVersionsItem(
    @Json(name = "min_version_android")
    val minVersionAndroid: String? = null,
    @Json(name = "update_message")
    val updateMessage: String? = null,
)
