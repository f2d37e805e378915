package com.seldetra.core.android.product.ui

import com.seldetra.core.android.databinding.ProductSectionErrorBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.BaseViewHolder

/**
 * The product page's error row: the message the page could not load the product with.
 */
class SectionProductErrorViewHolder(
    private val binding: ProductSectionErrorBinding
) : BaseViewHolder<ProductItemMV>(binding.root) {

    override fun bind(item: ProductItemMV) {
        binding.text.text = item.errorMessageForProduct ?: ""
    }
}
