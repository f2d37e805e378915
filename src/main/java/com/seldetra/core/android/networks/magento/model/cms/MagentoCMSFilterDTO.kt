package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** One catalog filter of a CMS link: attribute and value. */
@Parcelize
@JsonClass(generateAdapter = true)
data class MagentoCMSFilterDTO(
    @Json(name = "field")
    val filed: String? = null,
    @Json(name = "value")
    val value: String? = null
) : Parcelable
