/*
 * Lays out one cell per entry of item.productItem?.size with a FlexboxLayoutManager, so the cells
 * wrap onto new lines. Taps arrive by position in the anonymous ProductSizeClickListener, which
 * reads the size back from the same adapter and passes it to listener.actionSelectProductSize.
 * bind then marks the page's chosen size.
 */
package com.seldetra.core.android.product.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.ui.adapter.BaseProductSizeAdapter
import com.seldetra.core.android.utils.BaseViewHolder

/**
 * The size row of the product page: one cell per size; a tap on a size goes to the page listener
 * as the chosen size, and the page's chosen size is shown selected.
 */
class SectionSizeViewHolder(
    private val binding: ProductSectionSizeBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<ProductItemMV>(binding.root) {

    /**
     * The callback refers to sizeAdapter itself. This works because it only reads the adapter on a
     * tap, after construction has finished.
     */
    private val sizeAdapter: BaseProductSizeAdapter = BaseProductSizeAdapter(object : ProductSizeClickListener {
        override fun selectSize(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                listener.actionSelectProductSize(sizeAdapter.getSize(position))
            }
        }

        // Bundle size options do nothing in this row.
        override fun selectBundleSizeOption(optionId: String?, linkField: String?, linkValue: String?, productId: Int, quantity: Int) {
        }
    })

    init {
        binding.rvSizes.layoutManager = FlexboxLayoutManager(binding.root.context)
        binding.rvSizes.isNestedScrollingEnabled = false
        binding.rvSizes.adapter = sizeAdapter
    }

    override fun bind(item: ProductItemMV) {
        binding.availableSizeLabel.visibility = View.VISIBLE
        binding.availableSizeLabel.text = "SIZES"
        binding.rvSizes.visibility = View.VISIBLE
        sizeAdapter.mSizes = item.productItem?.size ?: emptyList()
        // selectedSize is passed even when null, so the adapter gets the page's selection on every
        // bind.
        sizeAdapter.setSelected(item.selectedSize)
    }
}
