/*
 * Holds feature switches. If "new_cart_android" is missing, newCartAndroid is null rather than
 * false.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCFeatures(
    @Json(name = "new_cart_android") val newCartAndroid: Boolean? = null
)
