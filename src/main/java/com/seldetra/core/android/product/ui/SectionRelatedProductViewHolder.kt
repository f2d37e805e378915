/*
 * Shows an item's relatedProducts in a horizontal MiniProductMainListAdapter. The adapter is made
 * on the first bind with products and refilled on later binds, so a recycled holder keeps one
 * adapter and one layout manager. Cell taps come back by position through productClickListener,
 * which reads the product from that adapter and turns the tap into ProductPageListener calls: open
 * by sku, add to or remove from the wish list, or open login for a guest.
 */
package com.seldetra.core.android.product.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.adapter.catalog.MiniProductMainListAdapter
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.databinding.ProductSectionRelatedProductBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

/**
 * The related products row of the product page: a horizontal list of small product cells. A tap
 * opens the product; the heart adds or removes it from the wish list (guests go to login).
 */
class SectionRelatedProductViewHolder private constructor(
    private val binding: ProductSectionRelatedProductBinding,
    private val uiConfig: UIConfig,
    private val listener: ProductPageListener,
    private val productLabelsConfig: List<RCProductLabels>
) : BaseViewHolder<ProductItemMV>(binding.root) {

    /**
     * Inflates the row with attachToRoot false, since RecyclerView attaches the view itself.
     */
    constructor(parent: ViewGroup, uiConfig: UIConfig, listener: ProductPageListener, productLabelsConfig: List<RCProductLabels>) :
        this(ProductSectionRelatedProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            uiConfig, listener, productLabelsConfig)

    /**
     * Null until bind first receives a non-empty list; the click callbacks read it with !!, so
     * they depend on that bind having happened.
     */
    private var relatedProductAdapter: MiniProductMainListAdapter? = null

    private val productClickListener = object : ProductClickListener {
        // isInWishList picks between delete and add. UserStore.checkUser being false sends the
        // user to login, and nothing is changed.
        override fun addProductToWishList(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                if (UserStore.checkUser()) {
                    val item = relatedProductAdapter!!.getProductItem(position)
                    if (item.isInWishList) {
                        listener.actionDeleteProductFromWishList(item)
                    } else {
                        listener.actionAddProductToWishList(item)
                    }
                } else {
                    listener.actionOpenLoginActivity()
                }
            }
        }

        // Nothing happens when the adapter returns no item or the item has no sku.
        override fun openProduct(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                relatedProductAdapter!!.getProductItem(position)?.sku?.let {
                    listener.actionOpenProductDetailBySku(it)
                }
            }
        }

        override fun openProductBySku(sku: String?) {
            if (sku != null) {
                listener.actionOpenProductDetailBySku(sku)
            }
        }
    }

    /**
     * An empty or null list hides both the label and the list and returns early, leaving any
     * existing adapter and its old items untouched.
     */
    override fun bind(item: ProductItemMV) {
        val relatedProducts = item.productItem?.relatedProducts
        if (relatedProducts.isNullOrEmpty()) {
            binding.rvRelatedProducts.visibility = View.GONE
            binding.relatedProductsLabel.visibility = View.GONE
            return
        }
        binding.rvRelatedProducts.visibility = View.VISIBLE
        binding.relatedProductsLabel.visibility = View.VISIBLE
        // Falls back to "Related Products" when there is no section title.
        binding.relatedProductsLabel.text = item.productItem?.relatedSectionTitle ?: "Related Products"
        // First fill: the adapter takes the list directly, and the horizontal layout manager is
        // set only here.
        if (relatedProductAdapter == null) {
            relatedProductAdapter = MiniProductMainListAdapter(
                uiConfig, relatedProducts, productClickListener, binding.root.context, false, productLabelsConfig
            )
            binding.rvRelatedProducts.layoutManager =
                LinearLayoutManagerWrapContent(binding.rvRelatedProducts, LinearLayoutManager.HORIZONTAL, false)
            binding.rvRelatedProducts.adapter = relatedProductAdapter
        } else {
            // Later fills clear the list and add a fresh ArrayList copy, passing null and 1 as
            // shown.
            relatedProductAdapter?.clearList()
            relatedProductAdapter?.addNewItemToProductList(ArrayList(relatedProducts), null, 1)
        }
    }
}
