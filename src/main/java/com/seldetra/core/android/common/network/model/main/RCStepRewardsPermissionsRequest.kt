/*
 * Holds three optional parts of a step-rewards permissions payload: two share the Android text
 * shape and one the common shape, each mapped from its JSON key.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCStepRewardsPermissionsRequest(
    @Json(name = "android")
    val android: RCStepRewardsPermissionsRequestAndroid? = null,
    @Json(name = "android_fit")
    val androidFit: RCStepRewardsPermissionsRequestAndroid? = null,
    @Json(name = "common")
    val common: RCStepRewardsPermissionsRequestCommon? = null
)
