/*
 * Shows a horizontal list of a product's related products through a RecyclerView inflated by view
 * binding inside Compose. Taps are turned into calls on ProductPageListener: wishlist add or
 * remove, login, or opening a product by SKU. The adapter and layout manager are local variables
 * shared by the click listener and the update block. The update block creates them on its first
 * run with a non-empty product list. The listener reads the adapter only when a click arrives, so
 * it depends on the adapter already being set.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.adapter.catalog.MiniProductMainListAdapter
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.databinding.ProductSectionRelatedProductBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import app.checkout.compose.AppTheme

@Composable
fun ProductRelatedProductUI(
    modifier: Modifier = Modifier,
    productDetail: ProductItemMV,
    productPageListener: ProductPageListener,
    config: UIConfig?,
    fragment: Fragment? = null,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    productLabelsConfig: List<RCProductLabels>
) {
    // Plain locals rather than remembered state, so they start as null each time this function
    // runs.
    var relatedProductAdapter: BaseProductsMainListAdapter? = null
    var layoutManager: LinearLayoutManagerWrapContent? = null


    val productClickListener =  object : ProductClickListener {
        override fun addProductToWishList(position: Int) {
            // NO_POSITION means the tapped view is no longer bound to an item, so the tap is
            // ignored.
            if (position != RecyclerView.NO_POSITION) {
                // With a user present the wishlist state is toggled from the item's current flag;
                // without one the login screen is opened instead.
                if (UserStore.checkUser()) {
                    val item = relatedProductAdapter!!.getProductItem(position)

                    if (item.isInWishList) {
                        productPageListener.actionDeleteProductFromWishList(item)
                    } else {
                        productPageListener.actionAddProductToWishList(item)
                    }
                } else {
                    productPageListener.actionOpenLoginActivity()
                }
            }
        }

        override fun openProduct(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                val item = relatedProductAdapter!!.getProductItem(position)

                // The item may be null; only a present item with a non-null SKU opens a product
                // page, otherwise the tap does nothing.
                val sku: String? = item?.sku

                if (item != null && sku != null) {
                    productPageListener.actionOpenProductDetailBySku(sku)
                }
            }
        }

        override fun openProductBySku(sku: String?) {
            // A null SKU is ignored rather than passed on.
            if (sku != null) {
                productPageListener.actionOpenProductDetailBySku(sku)
            }
        }

    }



    AndroidViewBinding(
        factory = ProductSectionRelatedProductBinding::inflate
    ) {
        val relatedProducts = productDetail.productItem?.relatedProducts

        // A null or empty list hides both the list and its label and returns before any adapter is
        // built.
        if (relatedProducts.isNullOrEmpty()) {
            rvRelatedProducts.visibility = View.GONE
            relatedProductsLabel.visibility = View.GONE
            return@AndroidViewBinding
        }

        rvRelatedProducts.visibility = View.VISIBLE
        relatedProductsLabel.visibility = View.VISIBLE

        // The adapter is created once and kept across updates
        if (relatedProductAdapter == null) {
            val relatedProducts =
                productDetail.productItem?.relatedProducts ?: emptyList()

            // Needs a non-null config once related products exist; the !! throws otherwise.
            relatedProductAdapter = MiniProductMainListAdapter(
                uiConfig = config!!,
                productsList = relatedProducts,
                listener = productClickListener,
                context = root.context,
                miniLabelPriceUi = false,
                productLabelsConfig = productLabelsConfig
            )

            layoutManager = LinearLayoutManagerWrapContent(
                rvRelatedProducts,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvRelatedProducts.layoutManager = layoutManager
            // Stops this list from sending nested scroll events to an enclosing scrolling parent.
            rvRelatedProducts.isNestedScrollingEnabled = false

            // With no view cache, off-screen item views go straight to the recycled pool and are
            // rebound when scrolled back.
            rvRelatedProducts.setItemViewCacheSize(0)
            rvRelatedProducts.setAdapter(relatedProductAdapter);
        }
    }
}

@SeldetraPreview
@Composable
fun ProductRelatedProductUIPreview(){
    AppTheme {
    }
}
