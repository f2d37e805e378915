/*
 * Holds a brand's value, id and category URL, all nullable and null by default, read from JSON by
 * Moshi and passable between Android components as a generated Parcelable.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcelable
import com.seldetra.core.android.utils.converter.ForceToString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MagentoBrandDTO(
    @Json(name = "value")
    @ForceToString
    val value: String? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "url_category")
    val urlCategory: String? = null,
) : Parcelable
