/*
 * Models a form entry's layout settings as six optional properties, each mapped to a JSON key and
 * null when that key is absent.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoFormDatumDTO(
    @Json(name = "width") val width: String? = null,
    @Json(name = "remove_padding") val removePadding: String? = null,
    @Json(name = "css_classes") val cssClasses: String? = null,
    @Json(name = "undefined") val undefined: String? = null,
    @Json(name = "align") val align: String? = null,
    @Json(name = "metric") val metric: MagentoMetricDTO? = null,
)
