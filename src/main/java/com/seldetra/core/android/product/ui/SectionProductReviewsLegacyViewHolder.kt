package com.seldetra.core.android.product.ui

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.FragmentProductPageReviewsBinding
import com.seldetra.core.android.utils.BaseViewHolder

/**
 * The legacy reviews row of the product page; the layout is shown as inflated.
 */
class SectionProductReviewsLegacyViewHolder(
    private val binding: FragmentProductPageReviewsBinding
) : BaseViewHolder<ProductItem>(binding.root) {

    override fun bind(item: ProductItem) {
    }
}
