/*
 * Declares a JSON model holding one nullable device session id string.
 */
package com.seldetra.core.android.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDataModel(@Json(name = "device_session_id") val deviceSessionId: String?)
