package com.seldetra.core.android.product.ui

import android.view.View
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.BaseViewHolder

/**
 * The size row of a simple product: no choice, only the label of the last size in stock.
 */
class SectionSizeForSimpleViewHolder(
    private val binding: ProductSectionSizeBinding
) : BaseViewHolder<ProductItemMV>(binding.root) {

    override fun bind(item: ProductItemMV) {
        var sizeLabel = ""
        for (size in item.productItem?.size ?: listOf()) {
            if ((size.qty ?: -1) > 0) {
                sizeLabel = size.sizeLabel ?: ""
            }
        }
        binding.rvSizes.visibility = View.GONE
        binding.availableSizeLabel.visibility = View.VISIBLE
        binding.availableSizeLabel.text = "SIZE: $sizeLabel"
    }
}
