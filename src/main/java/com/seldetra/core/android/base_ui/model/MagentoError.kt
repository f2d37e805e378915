/*
 * Carries an error's message and numeric code, read by a generated Moshi adapter from JSON.
 */
package com.seldetra.core.android.base_ui.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoError(
        @Json(name = "message") var message: String? = null,
        @Json(name = "code") var code: Int? = null
)
