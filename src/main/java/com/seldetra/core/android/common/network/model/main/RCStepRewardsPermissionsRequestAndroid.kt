/*
 * Holds the optional title, description and agreement text of one permissions section; each field
 * defaults to null when its JSON key is absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCStepRewardsPermissionsRequestAndroid(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "agreement_text")
    val agreementText: String? = null
)
