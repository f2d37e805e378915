/*
 * Describes the earn button: its title, template, enabled flag and link URL, each optional and
 * defaulting to null when its JSON key is missing.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCSunbitMainEarnButton(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "template")
    val template: String? = null,

    @Json(name = "is_enabled")
    val isEnabled: Boolean? = null,

    @Json(name = "link_url")
    val linkUrl: String? = null
)
