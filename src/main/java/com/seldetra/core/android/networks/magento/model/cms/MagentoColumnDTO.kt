/*
 * Moshi-mapped CMS column holding optional item and form-data lists, both null when absent from
 * the JSON.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoColumnDTO(
  @Json(name = "items") val items: List<MagentoItemDTO>? = null,
  @Json(name = "form_data") val formData: List<MagentoFormDatumDTO>? = null,
)
