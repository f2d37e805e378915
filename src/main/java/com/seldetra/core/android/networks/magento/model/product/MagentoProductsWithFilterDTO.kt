/*
 * Holds a product listing response: sort options, the default order and its direction, filter
 * groups, the products and category banners. Every property is nullable and defaults to null, so
 * any key may be missing.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.AvailableOrderDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoProductsWithFilterDTO(
    @Json(name = "available_orders") val availableOrders: List<AvailableOrderDTO>? = null,
    @Json(name = "default_order") val defaultOrder: String? = null,
    @Json(name = "default_order_direction") val defaultOrderDirection: String? = null,
    @Json(name = "filters") val filtersDTO: List<MagentoProductsFilterGroupDTO>? = null,
    @Json(name = "products") val productsDTO: MagentoProductsDTO? = null,
    @Json(name = "category_banner") val categoryBanner: List<CategoryBanner>? = null,
)
