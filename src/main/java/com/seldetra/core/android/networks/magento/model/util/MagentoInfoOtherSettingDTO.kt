/*
 * Wraps the optional list of pickup settings, which is null when the "pickup" key is absent.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoInfoOtherSettingDTO(
  @SingleToArray
  @Json(name = "pickup")
  val pickup: List<MagentoInfoPickupDTO>? = null
)
