/*
 * Binds the product page section that lists other products linked to the current one, under a
 * label giving their count. bind shows or hides the section based on the item's product links,
 * builds the horizontal list only on the first bind with links, and on each such bind hands the
 * current links to the adapter. A tap in the list is mapped back to its link and opened by sku
 * through the page listener.
 */
package com.seldetra.core.android.product.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionAlsoAvailableBinding
import com.seldetra.core.android.product.adapter.BaseProductAlsoAvailableAdapter
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

class SectionAlsoAvailableViewHolder(
    private val binding: ProductSectionAlsoAvailableBinding,
    private val listener: ProductPageListener,
    private val imagePlaceholder: Int
) : BaseViewHolder<ProductItem>(binding.root) {

    /**
     * Stays null until the first bind with links; once set, later binds skip the one-time list
     * setup.
     */
    var productAlsoAvailableAdapter: BaseProductAlsoAvailableAdapter? = null


    override fun bind(item: ProductItem) {
        if (item.getProductLinks() != null && !item.getProductLinks().isNullOrEmpty()) {
            binding.rvAlsoAvailable.visibility = View.VISIBLE
            binding.alsoAvailableLabel.visibility = View.VISIBLE

            // One link gives the singular label and any other count the plural, e.g. 3 links give
            // "ALSO AVAILABLE IN 3 COLORS".
            if (item.getProductLinks()?.size == 1) {
                binding.alsoAvailableLabel.text = "ALSO AVAILABLE IN 1 COLOR"
            } else {
                binding.alsoAvailableLabel.text =
                    "ALSO AVAILABLE IN ${item.getProductLinks()?.size ?: 0} COLORS"
            }

            if (productAlsoAvailableAdapter == null) {

                productAlsoAvailableAdapter = BaseProductAlsoAvailableAdapter(
                    productAlsoAvailableClickListener,
                    imagePlaceholder
                )
                val linearLayoutManager =
                    LinearLayoutManagerWrapContent(
                        binding.rvAlsoAvailable,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                // The decoration count check means this setup adds the spacing once rather than
                // stacking it on the same RecyclerView.
                if (binding.rvAlsoAvailable.itemDecorationCount == 0) {
                    binding.rvAlsoAvailable.addItemDecoration(
                        com.seldetra.core.android.utils.layoutmanager.SeldetraSpacingItemDecoration(
                            binding.root.resources.getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr),
                            binding.root.resources.getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr)
                        )
                    )
                }

                // Turning off change animations stops the cross-fade RecyclerView plays when an
                // item is updated in place.
                if (binding.rvAlsoAvailable.itemAnimator is SimpleItemAnimator)
                    (binding.rvAlsoAvailable.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
                binding.rvAlsoAvailable.layoutManager = linearLayoutManager
                binding.rvAlsoAvailable.isNestedScrollingEnabled = false
                binding.rvAlsoAvailable.adapter = productAlsoAvailableAdapter
            }
            // Runs on every bind with links, including when the holder is reused for another item,
            // so the list shows the current item's links.
            productAlsoAvailableAdapter?.mList = item.getProductLinks() ?: emptyList()

        } else {
            // Label and list are hidden together; the adapter and its old list are kept for a
            // later bind.
            binding.alsoAvailableLabel.visibility = View.GONE
            binding.rvAlsoAvailable.visibility = View.GONE
        }
    }


    private var productAlsoAvailableClickListener =
        object : BaseProductAlsoAvailableAdapter.ProductAlsoAvailableClickListener {
            override fun selectAvailableProduct(position: Int) {
                // Stale positions are dropped, and a link without a sku opens nothing.
                if (position != RecyclerView.NO_POSITION) {
                    val sectionProductItem =
                        productAlsoAvailableAdapter?.getProductLink(position)
                    sectionProductItem?.sku?.let {
                        listener.actionOpenProductDetailBySku(it)
                    }
                }
            }

            override fun selectBundleProductOption(
                sno: String?,
                sku: String?,
                pos: Int,
                itemCount: Int
            ) {
            }
        }

}
