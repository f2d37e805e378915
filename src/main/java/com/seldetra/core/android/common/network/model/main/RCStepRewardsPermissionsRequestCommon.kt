/*
 * Holds the optional button and source titles of the common section; both default to null when
 * absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCStepRewardsPermissionsRequestCommon(
    @Json(name = "button_title")
    val btnTitle: String? = null,
    @Json(name = "source_title")
    val sourceTitle: String? = null
)
