/*
 * Lists item.relatedBundleProducts in a vertical ProductRelatedBundleAdapter that init builds and
 * attaches once, so each bind only sets a new title and swaps the adapter's items. The adapter
 * gets the ProductPageListener itself, so size choices and other cell events go to the page
 * without passing through this holder. The public constructor inflates the row layout into the
 * parent without attaching it.
 */
package com.seldetra.core.android.product.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.databinding.ProductSectionRelatedProductBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.ui.adapter.ProductRelatedBundleAdapter
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

/**
 * The "add to bundle" row of the product page: the related products that can be added with the
 * product, each with its own size choice.
 */
class SectionRelatedProductsBundleViewHolder private constructor(
    private val binding: ProductSectionRelatedProductBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<ProductItemMV>(binding.root) {

    constructor(parent: ViewGroup, uiConfig: UIConfig, listener: ProductPageListener, productLabelsConfig: List<RCProductLabels>) :
        this(ProductSectionRelatedProductBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    /**
     * Property initializers run before the init block below, so the adapter exists when init
     * attaches it.
     */
    private val bundleAdapter = ProductRelatedBundleAdapter(listener)

    init {
        binding.rvRelatedProducts.layoutManager =
            LinearLayoutManagerWrapContent(binding.rvRelatedProducts, LinearLayoutManager.VERTICAL, false)
        // Nested scrolling is off so the inner list does not scroll apart from the product page
        // list around it.
        binding.rvRelatedProducts.isNestedScrollingEnabled = false
        binding.rvRelatedProducts.adapter = bundleAdapter
    }

    override fun bind(item: ProductItemMV) {
        binding.relatedProductsLabel.visibility = View.VISIBLE
        binding.relatedProductsLabel.text = item.relatedSectionTitle ?: "Add to Bundle"
        binding.rvRelatedProducts.visibility = View.VISIBLE
        // A null list becomes an empty one, and the label and list stay visible even then.
        bundleAdapter.items = item.relatedBundleProducts ?: listOf()
    }
}
