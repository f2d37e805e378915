/*
 * Holds a raffle entry for a new release as parsed from JSON. All five properties are nullable and
 * default to null, so absent JSON fields leave them null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoNewReleaseRaffleDTO(

    @Json(name = "id")
    val id:String? = null,
    @Json(name = "image")
    val image:String? = null,
    @Json(name = "product_attributes")
    val productAttributes:List<String>?=null,
    @Json(name = "store_code")
    val storeCode:String? = null,
    @Json(name = "product_images")
    val productImages:List<BaseImageV2DTO>? = null
)
