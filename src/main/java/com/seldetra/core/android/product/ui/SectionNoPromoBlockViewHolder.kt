package com.seldetra.core.android.product.ui

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionNoBlockBinding
import com.seldetra.core.android.utils.BaseViewHolder

/**
 * The "excluded from promotions" row of the product page; its text comes from the layout.
 */
class SectionNoPromoBlockViewHolder(
    private val binding: ProductSectionNoBlockBinding
) : BaseViewHolder<ProductItem>(binding.root) {

    override fun bind(item: ProductItem) {
    }
}
