/*
 * Holds a region's code, name and numeric id, each nullable and defaulting to null, with JSON key
 * names and Parcelable support.
 */
package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RegionParam(
    @Json(name = "region_code")
    val regionCode: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "region_id")
    val regionId: Long? = null
) : Parcelable
