/*
 * Declares one ordered product line as a Moshi-serializable data class, with each JSON key mapped
 * explicitly through its @Json name.
 */
package com.seldetra.core.android.trackingOrders.model

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is optional. A missing key gives null, except images, which defaults to an empty
 * list. An explicit JSON null still yields null, even for images.
 */
@JsonClass(generateAdapter = true)
data class OrdersOnlineProduct(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "product_id")
    val productId: Int? = null,
    @Json(name = "product_type")
    val productType: String? = null,
    @Json(name = "product_url")
    val productUrl: String? = null,
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "sku_parent")
    val skuParent: String? = null,
    @Json(name = "images")
    val images: List<BaseImageV2DTO>? = listOf(),
    @Json(name = "qty_ordered")
    val qtyOrdered: Int? = null,
    @Json(name = "qty_invoiced")
    val qtyInvoiced: Int? = null,
    @Json(name = "qty_shipped")
    val qtyShipped: Int? = null,
    @Json(name = "qty_canceled")
    val qtyCanceled: Int? = null,
    @Json(name = "qty_refunded")
    val qtyRefunded: Int? = null,
)
