/*
 * Groups product items, category banners and a ProductsFilterPaginator in one mutable holder, each
 * field nullable and defaulting to null.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.networks.magento.model.product.CategoryBanner

data class MagentoProducts (
    var productItems: List<ProductItem>? = null,
    var categoryBanners: List<CategoryBanner>? = null,
    var productsFilterPaginator: ProductsFilterPaginator? = null
)
