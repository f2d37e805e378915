/*
 * Wraps one optional info object, null when the JSON lacks it.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class RCRewardPoints(
    val info: RCRewardPointsInfo? = null
)
