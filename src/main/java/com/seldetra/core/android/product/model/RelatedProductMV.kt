/*
 * Pairs a related ProductItem with the ProductSize chosen for it; both start as null until they
 * are set.
 */
package com.seldetra.core.android.product.model

import com.seldetra.core.android.base_ui.model.ProductItem

data class RelatedProductMV(
    var productItem: ProductItem? = null,
    var selectedSize: ProductSize? = null
)
