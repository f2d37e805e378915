package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One product of a group product (its "group_products"). It travels to the group filter screen in
 * its arguments, hence Parcelable. Every property defaults to null, so a missing key gives null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GroupProductItem(
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "min_price_text") val minPriceText: String? = null,
    @Json(name = "condition") val condition: String? = null,
    @Json(name = "images") val images: List<BaseImageV2DTO>? = null,
    @Json(name = "size") val size: List<MagentoProductsSizeDTO>? = null,
) : Parcelable
