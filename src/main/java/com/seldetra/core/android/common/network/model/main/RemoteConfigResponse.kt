/*
 * Top-level remote config response; its JSON keys equal the property names data and version.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfigResponse(
    val data: RCData? = null,
    val version: String? = null,
)
