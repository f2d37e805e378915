/*
 * Keeps a paged list of product rows for a RecyclerView and draws every row with the one product
 * delegate passed to the superclass. It also tracks the number of the next page it will accept. A
 * page is appended only when its number matches that counter, and the counter then moves forward.
 * clearList resets both the list and the counter. applyWishListItem updates one matching row in
 * place.
 */
package com.seldetra.core.android.universalRecycleView.adapter.product

import androidx.fragment.app.Fragment

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.universalRecycleView.delegate.product.productListItemDelegate
import com.seldetra.core.android.universalRecycleView.model.product.ProductListCellItem

class ExtendedProductListAdapter(
    productClickListener: ProductClickListener,
    fragment: Fragment,
    wishListEnabled: Boolean
) : ListDelegationAdapter<List<Any>>(productListItemDelegate(productClickListener, fragment, wishListEnabled)) {

    /**
     * Next page number the adapter accepts. It starts at 1 and grows by one for each page
     * appended.
     */
    var currentPage: Long = 1

    init {
        items = listOf()
        currentPage = 1
    }

    fun addNewItemToProductList(
        productItems: List<ProductItem>,
        pageToLoad: Long
    ) {
        // Pages that arrive out of order or twice are ignored. With currentPage 2, a call for page
        // 2 appends and moves the counter to 3, and a repeat call for page 2 then does nothing.
        if (currentPage == pageToLoad) {
            val oldSize = items!!.size
            val tempList = productItems.map { ProductListCellItem(it) }
            items = items!! + tempList
            currentPage++
            notifyItemRangeInserted(oldSize, productItems.size)
        }
    }

    fun applyWishListItem(productId: String, wishValue: Boolean) {
        var index = -1
        try {
            for (i in 0 until items!!.size) {
                // Ids are compared as integers, so productId "007" matches id 7. Only the first
                // matching row is changed and redrawn.
                if ((items!![i] as ProductListCellItem).productItem.id.toInt() ==
                    Integer.parseInt(productId)
                ) {
                    (items!![i] as ProductListCellItem).productItem.inWishList = wishValue
                    index = i
                    break
                }
            }
        } catch (e: Exception) {
        }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    fun clearList() {
        items = listOf()
        currentPage = 1
        notifyDataSetChanged()
    }

    fun getProductItem(position: Int): ProductItem? {
        return if (items!![position] is ProductListCellItem) {
            (items!![position] as ProductListCellItem).productItem
        } else null
    }
}
