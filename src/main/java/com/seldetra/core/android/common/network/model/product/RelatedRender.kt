/*
 * Holds optional render and title strings, both defaulting to null; renderType is recomputed from
 * render on each read and is never stored.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedRender(
    @Json(name = "render")
    val render: String? = null,
    @Json(name = "title")
    val title: String? = null
) {
    val renderType: BundleRenderType
        get() = BundleRenderType.fromString(render)
}
