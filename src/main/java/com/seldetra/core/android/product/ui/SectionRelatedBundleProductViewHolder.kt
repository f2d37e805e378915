/*
 * Shows a labeled vertical list of related bundle products. The adapter and layout manager are
 * created only on the first bind and kept on the holder. Later binds only refresh the label and
 * hand the new items to the same adapter. The label falls back to "Add to Bundle" when the item
 * has no section title.
 */
package com.seldetra.core.android.product.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionRelatedProductBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.ui.adapter.ProductRelatedBundleAdapter
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

class SectionRelatedBundleProductViewHolder(
    private val binding: ProductSectionRelatedProductBinding,
    private val listener: ProductPageListener
): BaseViewHolder<ProductItemMV>(binding.root) {

    var productRelatedBundleAdapter: ProductRelatedBundleAdapter? = null
    /**
     * Built with VERTICAL orientation in bind.
     */
    var horizontalRelativeProductsManager : LinearLayoutManagerWrapContent? = null

    override fun bind(item: ProductItemMV) {
        binding.relatedProductsLabel.visibility = View.VISIBLE
        binding.relatedProductsLabel.text = item.relatedSectionTitle ?: "Add to Bundle"

        // The null check makes the setup run once per holder, so the list's visibility is also set
        // only on that first bind.
        if (productRelatedBundleAdapter == null){
            binding.rvRelatedProducts.visibility = View.VISIBLE
            productRelatedBundleAdapter = ProductRelatedBundleAdapter(listener)
            horizontalRelativeProductsManager = LinearLayoutManagerWrapContent(
                binding.rvRelatedProducts,
                LinearLayoutManager.VERTICAL, false
            )
            binding.rvRelatedProducts.apply {
                layoutManager = horizontalRelativeProductsManager
                // Nested scrolling is off so the enclosing list scrolls instead.
                isNestedScrollingEnabled = false
                adapter = productRelatedBundleAdapter
            }
        }

        // orEmpty turns a null product list into an empty one, which clears rows left from an
        // earlier item.
        productRelatedBundleAdapter?.setItems(item.relatedBundleProducts.orEmpty())
    }
}
