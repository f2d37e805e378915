/*
 * Keeps a paged product list plus an optional group header product and pushes them into an adapter
 * as catalog cells. Each change rebuilds the whole cell list with generateGroupedCatalog, assigns
 * it to adapter items, then sends a change notice. That notice's position shifts by one when the
 * header exists. currentPage holds the next page expected, so pages must arrive in order.
 */
package com.seldetra.core.android.universalRecycleView.manager.product

import androidx.fragment.app.Fragment
import com.hannesdorfmann.adapterdelegates4.d_2
import com.seldetra.core.android.base_ui.customView.HtmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.universalRecycleView.delegate.product.groupProductItemDelegate
import com.seldetra.core.android.universalRecycleView.delegate.product.productListItemDelegate
import com.seldetra.core.android.universalRecycleView.model.product.CatalogCellItem
import com.seldetra.core.android.universalRecycleView.model.product.GroupProductCellItem
import com.seldetra.core.android.universalRecycleView.model.product.ProductListCellItem

class CatalogListManager {
    var groupProductItem: ProductItem? = null
    var productList: List<ProductItem> = listOf()
    /**
     * Next page that addNewItemToProductList will accept; it starts at 1 and clearList sets it
     * back to 1.
     */
    var currentPage = 1

    /**
     * Resets all three fields to their starting values, so the header cell disappears along with
     * the products.
     */
    fun clearList(adapter: d_2<List<CatalogCellItem>>?) {
        productList = listOf()
        groupProductItem = null
        currentPage = 1
        adapter?.items = generateGroupedCatalog()
        adapter?.notifyDataSetChanged()
    }

    fun addNewItemToProductList(productItems: List<ProductItem>, page: Int, adapter: d_2<List<CatalogCellItem>>?) {
        // Repeated or out-of-order pages are dropped silently: with currentPage 2, a late page 1
        // or an early page 3 changes nothing.
        if (currentPage == page) {
            // The old size is the first inserted list index; with 10 products and a header,
            // insertion starts at adapter position 11.
            val lastIndex = this.productList.size
            this.productList = this.productList + productItems
            currentPage += 1
            adapter?.items = generateGroupedCatalog()
            adapter?.notifyItemRangeInserted(lastIndex + (if (groupProductItem != null) 1 else 0), productItems.size)
        }
    }

    fun applyWishListItem(productId: String, inWishList:Boolean, adapter: d_2<List<CatalogCellItem>>?) {
        var index = -1
        try {
            for (i in productList.indices) {
                // Ids are compared as integers, so "07" matches "7". A null or non-numeric id
                // throws, and the empty catch ends the search with index still -1 when no match
                // came first.
                if (productList[i].id!!.toInt() == productId.toInt()) {
                    productList[i].inWishList = inWishList
                    index = i
                    break
                }
            }
        } catch (e: Exception) {
        }
        if (index != -1) {
            adapter?.items = generateGroupedCatalog()
            // Adds one for the header cell at slot 0.
            adapter?.notifyItemChanged(index + (if (groupProductItem != null) 1 else 0))
        }
    }

    fun generateGroupedCatalog(): List<CatalogCellItem> {
        // When set, the header is always cell 0 and the products follow in list order; each cell
        // holds the same ProductItem object.
        if (groupProductItem !== null) {
            return listOf(GroupProductCellItem(groupProductItem!!)).plus(
                productList.map { ProductListCellItem(it) }
            )
        } else {
            return productList.map { ProductListCellItem(it) }
        }
    }

    /**
     * Registers only the product list delegate; the group adapter registers the header delegate
     * alongside it.
     */
    fun generateMainCatalogAdapter(productClickListener: ProductClickListener, fragment: Fragment, showWishList: Boolean): d_2<List<CatalogCellItem>> {
        return d_2(
            productListItemDelegate(productClickListener, fragment, showWishList)
        )
    }

    fun generateGroupCatalogAdapter(
        productClickListener: ProductClickListener,
        fragment: Fragment,
        showWishList: Boolean,
        productPageListener: ProductPageListener,
        clickableHtmlTextViewListener: ClickableHtmlTextViewListener
    ): d_2<List<CatalogCellItem>> {
        return d_2(
            productListItemDelegate(productClickListener, fragment, showWishList),
            groupProductItemDelegate(fragment, productPageListener, clickableHtmlTextViewListener),
        )
    }
}
