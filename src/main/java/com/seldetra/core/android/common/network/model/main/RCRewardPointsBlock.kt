/*
 * Describes one reward-points block; every field is optional, and width is a nullable number
 * rather than text.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class RCRewardPointsBlock(
    val title: String? = null,
    val width: Double? = null,
    val text: String? = null,
    val icon: String? = null,
    val type: String? = null,
    val url: String? = null
)
