package com.seldetra.core.android.product.model

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.networks.searchspring.SPRecommendResult
import java.util.UUID

/**
 * A SearchSpring recommendation as a product of the page's recommendation row: the core mapping's
 * sku, name, brand, price and image; prices that are not numbers stay null.
 */
fun recommendProductToProductItem(result: SPRecommendResult): ProductItem {
    val core = result.mappings?.core
    return ProductItem().apply {
        uuid = UUID.randomUUID().toString()
        id = (core?.id ?: result.id)?.toIntOrNull()
        sku = core?.sku
        name = core?.name
        brand = core?.brand
        gender = core?.gender
        price = core?.price?.toDoubleOrNull()
        imageMedium = core?.imageUrl
        imageOrigin = core?.imageUrl
    }
}
