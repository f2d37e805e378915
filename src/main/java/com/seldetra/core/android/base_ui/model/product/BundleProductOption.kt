package com.seldetra.core.android.base_ui.model.product

import com.seldetra.core.android.product.model.ProductSize

/**
 * One product offered in a bundle section of the product page, with its sizes; the page adds its
 * price once for every selected size when it estimates the bundle subtotal.
 */
data class BundleProductOption(
    val price: String,
    val sizes: List<ProductSize>,
    var isSelected: Boolean = false
)
