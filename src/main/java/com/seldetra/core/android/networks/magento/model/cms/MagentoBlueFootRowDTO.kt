package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One layout row of a BlueFoot CMS page. */
@JsonClass(generateAdapter = true)
data class MagentoBlueFootRowDTO(
    @Json(name = "columns") val columns: List<MagentoColumnDTO>? = null
)
