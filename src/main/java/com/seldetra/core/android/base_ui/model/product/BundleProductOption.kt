package com.seldetra.core.android.base_ui.model.product

import com.seldetra.core.android.product.model.ProductSize

/**
 * One product offered in a bundle section of the product page, with its sizes; the page adds its
 * price once for every selected size when it estimates the bundle subtotal.
 */
data class BundleProductOption(
    val price: String,
    val sizes: List<ProductSize>,
    var isSelected: Boolean = false,
    val id: Int? = null,
    val sku: String? = null,
    val name: String? = null,
    val image: String? = null
) {
    /** The sizes as the size cells of the bundle row at sectionPosition show them. */
    fun getSizesModel(sectionPosition: Int): List<ProductSize> =
        sizes.onEach { it.bundleSectionPosition = sectionPosition }
}
