/*
 * Wraps the optional list of slider items read from the JSON slider_items member.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoChildrenDTO(
  @Json(name = "slider_items")
  val sliderItems: List<MagentoItemDTO>? = null
)
