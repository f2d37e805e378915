/*
 * Shows item.productItem?.sizeGroups in a vertical GroupSizeAdapter that init sets up once. bind
 * replaces the adapter's groups and then marks item.selectedSize. The listener is handed straight
 * to the adapter, so size taps never pass through this holder.
 */
package com.seldetra.core.android.product.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.ui.adapter.GroupSizeAdapter
import com.seldetra.core.android.utils.BaseViewHolder

/**
 * The size row of a product whose sizes come in groups: one list of sizes per group, with the
 * page's chosen size selected.
 */
class SectionSizeGroupViewHolder(
    private val binding: ProductSectionSizeBinding,
    listener: ProductPageListener
) : BaseViewHolder<ProductItemMV>(binding.root) {

    private val groupAdapter = GroupSizeAdapter(listener)

    init {
        binding.rvSizes.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.rvSizes.isNestedScrollingEnabled = false
        binding.rvSizes.adapter = groupAdapter
    }

    override fun bind(item: ProductItemMV) {
        binding.availableSizeLabel.visibility = View.VISIBLE
        binding.availableSizeLabel.text = "SIZES"
        binding.rvSizes.visibility = View.VISIBLE
        // Null groups become an empty list. The groups are set before the selection, so the
        // selection is applied to the new list.
        groupAdapter.mSizes = item.productItem?.sizeGroups ?: emptyList()
        // When selectedSize is null, setSelected is not called at all; SectionSizeViewHolder
        // passes null through instead.
        item.selectedSize?.let { groupAdapter.setSelected(it) }
    }
}
