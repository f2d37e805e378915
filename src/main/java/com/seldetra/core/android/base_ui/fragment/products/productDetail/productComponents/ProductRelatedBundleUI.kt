/*
 * Draws the related or bundle section of a product detail page in Compose by hosting a
 * view-binding layout that holds a title label and a RecyclerView. ProductRelatedBundleSection
 * picks the renderer from item.renderType: BUNDLE or null goes to a vertical list driven by
 * ProductRelatedBundleAdapter, and RELATED goes to a horizontal MiniProductMainListAdapter strip.
 * Each renderer keeps its adapter and layout manager in remembered state, so the binding's update
 * block can wire the RecyclerView on its first pass and later passes only refresh the title,
 * visibility or data. Wishlist and open-product clicks from the mini strips are turned into
 * ProductPageListener calls, and a wishlist change needs a signed-in user.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.adapter.catalog.MiniProductMainListAdapter
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.ProductSectionRelatedProductBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.ui.adapter.ProductRelatedBundleAdapter
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

@Composable
fun ProductRelatedBundleSection(
    modifier: Modifier = Modifier,
    item: ProductItemMV,
    uiConfig: UIConfig,
    listener: ProductPageListener,
    productLabelsConfig: List<RCProductLabels>,
) {
    // A null render type takes the same path as BUNDLE, so an item with no render type still gets
    // the bundle list.
    when (item.renderType) {
        BundleRenderType.BUNDLE,
        null -> {
            ProductRelatedBundleUI(
                modifier = modifier,
                item = item,
                listener = listener
            )
        }
        BundleRenderType.RELATED -> {
            ProductRelatedRelatedItemsUI(
                modifier = modifier,
                item = item,
                uiConfig = uiConfig,
                listener = listener,
                productLabelsConfig = productLabelsConfig
            )
        }
    }
}

@Composable
fun ProductRelatedBundleUI(
    modifier: Modifier = Modifier,
    item: ProductItemMV,
    listener: ProductPageListener,
) {
    // Both values survive recomposition, and a null adapter marks the first pass of the update
    // block, before the RecyclerView has been wired.
    var adapter: ProductRelatedBundleAdapter? by remember { mutableStateOf(null) }
    var layoutManager: LinearLayoutManagerWrapContent? by remember { mutableStateOf(null) }
    // The update lambda runs after inflation and again on recomposition, so anything outside the
    // null check below is reapplied on every pass.
    AndroidViewBinding(ProductSectionRelatedProductBinding::inflate, modifier = modifier) {
        relatedProductsLabel.visibility = View.VISIBLE
        // When relatedSectionTitle is null, the label falls back to "Add to Bundle", and the label
        // is shown even when the list is empty.
        relatedProductsLabel.text = item.relatedSectionTitle ?: "Add to Bundle"
        // The adapter and the vertical layout manager are attached once; doing this on every pass
        // would swap adapters and rebind all rows.
        if (adapter == null) {
            rvRelatedProducts.visibility = View.VISIBLE
            adapter = ProductRelatedBundleAdapter(listener)
            layoutManager = LinearLayoutManagerWrapContent(rvRelatedProducts, LinearLayoutManager.VERTICAL, false)
            rvRelatedProducts.layoutManager = layoutManager
            rvRelatedProducts.isNestedScrollingEnabled = false
            rvRelatedProducts.adapter = adapter
        }
        // The items are pushed on every pass, and a null bundle list becomes empty, which leaves
        // the label visible over an empty list.
        adapter?.items = item.relatedBundleProducts ?: listOf()
    }
}

@Composable
fun ProductRelatedItemsUI(
    modifier: Modifier = Modifier,
    item: ProductItemMV,
    uiConfig: UIConfig,
    listener: ProductPageListener,
    productLabelsConfig: List<RCProductLabels>,
) {
    var productListAdapter: BaseProductsMainListAdapter? by remember { mutableStateOf(null) }
    var layoutManager: LinearLayoutManagerWrapContent? by remember { mutableStateOf(null) }
    AndroidViewBinding(ProductSectionRelatedProductBinding::inflate) {
        // A null productItem or a null relatedProducts list both count as empty, which takes the
        // hide branch below.
        val relatedProductsList = item.productItem?.relatedProducts ?: listOf()
        if (relatedProductsList.isNotEmpty()) {
            rvRelatedProducts.visibility = View.VISIBLE
            relatedProductsLabel.visibility = View.VISIBLE
            relatedProductsLabel.text = "Related Products"
            // The adapter is built once, from the list present on that pass, and later passes only
            // reapply visibility and the label.
            if (productListAdapter == null) {
                productListAdapter = MiniProductMainListAdapter(
                    uiConfig = uiConfig,
                    productsList = relatedProductsList,
                    listener = object : ProductClickListener {
                        // Wishlist toggling needs a signed-in user according to
                        // UserStore.checkUser(); otherwise the listener is asked to open login and
                        // the item is left unchanged.
                        override fun addProductToWishList(adapterPosition: Int) {
                            // A click from an unbound holder is ignored.
                            if (adapterPosition != RecyclerView.NO_POSITION) {
                                if (UserStore.checkUser()) {
                                    // productListAdapter is read when the click happens, not when
                                    // the listener object was created, so it resolves the position
                                    // against the adapter held in state at that moment.
                                    val item = productListAdapter?.getProductItem(adapterPosition)
                                    if (item != null) {
                                        // The listener call comes first, then the local flag is
                                        // flipped to match. For example, a row at position 2 with
                                        // isInWishList true triggers
                                        // actionDeleteProductFromWishList, becomes false, and row
                                        // 2 is rebound by notifyItemChanged.
                                        if (item.isInWishList) {
                                            listener.actionDeleteProductFromWishList(item)
                                            item.isInWishList = false
                                        } else {
                                            listener.actionAddProductToWishList(item)
                                            item.isInWishList = true
                                        }
                                        productListAdapter?.notifyItemChanged(adapterPosition)
                                    }
                                } else {
                                    listener.actionOpenLoginActivity()
                                }
                            }
                        }

                        // Rows whose product has no sku do nothing when opened.
                        override fun openProduct(adapterPosition: Int) {
                            if (adapterPosition != RecyclerView.NO_POSITION) {
                                val item = productListAdapter?.getProductItem(adapterPosition)
                                val sku = item?.sku
                                if (item != null && sku != null) {
                                    listener.actionOpenProductDetailBySku(sku)
                                }
                            }
                        }

                        // A null sku is dropped; a non-null one opens that product's detail page.
                        override fun openProductBySku(sku: String?) {
                            sku?.let {
                                listener.actionOpenProductDetailBySku(sku)
                            }
                        }
                    },
                    context = root.context,
                    miniLabelPriceUi = false,
                    productLabelsConfig = productLabelsConfig
                )
                // With no view cache, rows scrolled off screen go to the recycled pool and are
                // rebound when they return, so they show the current wishlist flags.
                rvRelatedProducts.setItemViewCacheSize(0)
                // The strip scrolls horizontally, in normal order, and the wrap-content manager is
                // given the RecyclerView it lays out.
                layoutManager = LinearLayoutManagerWrapContent(rvRelatedProducts, LinearLayoutManager.HORIZONTAL, false)
                rvRelatedProducts.layoutManager = layoutManager
                // Nested scrolling is turned off, so the strip does not pass its scrolls to an
                // enclosing nested-scrolling parent.
                rvRelatedProducts.isNestedScrollingEnabled = false
                rvRelatedProducts.adapter = productListAdapter
            }
        } else {
            rvRelatedProducts.visibility = View.GONE
            relatedProductsLabel.visibility = View.GONE
        }
    }
}

@Composable
fun ProductRelatedRelatedItemsUI(
    modifier: Modifier = Modifier,
    item: ProductItemMV,
    uiConfig: UIConfig,
    listener: ProductPageListener,
    productLabelsConfig: List<RCProductLabels>,
) {
    var productListAdapter: BaseProductsMainListAdapter? by remember { mutableStateOf(null) }
    var layoutManager: LinearLayoutManagerWrapContent? by remember { mutableStateOf(null) }
    // adapterProducts holds the product list the current adapter was built from, and the check
    // below compares it with each new list.
    var adapterProducts: List<*>? by remember { mutableStateOf(null) }
    AndroidViewBinding(ProductSectionRelatedProductBinding::inflate, modifier = modifier) {
        val relatedItemsProduct = item.relatedBundleProducts ?: listOf()
        // Bundle entries without a productItem are dropped. For example, three entries with one
        // null productItem give a strip of two products.
        val filteredRelatedProducts = relatedItemsProduct.mapNotNull {
            it.productItem
        }
        if (filteredRelatedProducts.isNotEmpty()) {
            rvRelatedProducts.visibility = View.VISIBLE
            relatedProductsLabel.visibility = View.VISIBLE
            relatedProductsLabel.text = item.relatedSectionTitle ?: "Add to Bundle"
            // The adapter is built from the current list, and built again whenever the list
            // changes. Other passes only switch visibility and the title.
            if (productListAdapter == null || adapterProducts != filteredRelatedProducts) {
                // The comparison uses List equality, which checks elements, so a new list with
                // equal products on a later pass does not cause a rebuild.
                adapterProducts = filteredRelatedProducts
                productListAdapter = MiniProductMainListAdapter(
                    uiConfig = uiConfig,
                    productsList = filteredRelatedProducts,
                    listener = object : ProductClickListener {
                        // This toggle follows the same rules as the one in ProductRelatedItemsUI:
                        // unbound clicks are ignored, sign-in is required, and the flag is flipped
                        // after the listener call.
                        override fun addProductToWishList(adapterPosition: Int) {
                            // NO_POSITION is reported when the holder is no longer bound. Such
                            // clicks are ignored.
                            if (adapterPosition != RecyclerView.NO_POSITION) {
                                if (UserStore.checkUser()) {
                                    // After a rebuild, this lambda still reads the adapter held in
                                    // state, so a click resolves its position against the newest
                                    // adapter.
                                    val item = productListAdapter?.getProductItem(adapterPosition)
                                    if (item != null) {
                                        if (item.isInWishList) {
                                            listener.actionDeleteProductFromWishList(item)
                                            item.isInWishList = false
                                        } else {
                                            listener.actionAddProductToWishList(item)
                                            item.isInWishList = true
                                        }
                                        productListAdapter?.notifyItemChanged(adapterPosition)
                                    }
                                } else {
                                    listener.actionOpenLoginActivity()
                                }
                            }
                        }

                        // Opening a product needs both a bound position and a product with a
                        // non-null sku.
                        override fun openProduct(adapterPosition: Int) {
                            if (adapterPosition != RecyclerView.NO_POSITION) {
                                val item = productListAdapter?.getProductItem(adapterPosition)
                                val sku = item?.sku
                                if (item != null && sku != null) {
                                    listener.actionOpenProductDetailBySku(sku)
                                }
                            }
                        }

                        // Unlike openProduct, this path does no position lookup and forwards any
                        // non-null sku straight away.
                        override fun openProductBySku(sku: String?) {
                            sku?.let {
                                listener.actionOpenProductDetailBySku(sku)
                            }
                        }
                    },
                    context = root.context,
                    miniLabelPriceUi = false,
                    productLabelsConfig = productLabelsConfig
                )
                // Every rebuild also creates a fresh layout manager and attaches the new adapter,
                // which replaces the previous one on the same RecyclerView.
                rvRelatedProducts.setItemViewCacheSize(0)
                layoutManager = LinearLayoutManagerWrapContent(rvRelatedProducts, LinearLayoutManager.HORIZONTAL, false)
                rvRelatedProducts.layoutManager = layoutManager
                rvRelatedProducts.isNestedScrollingEnabled = false
                rvRelatedProducts.adapter = productListAdapter
            }
        } else {
            // An empty list after filtering hides both the label and the list, which collapses the
            // section.
            rvRelatedProducts.visibility = View.GONE
            relatedProductsLabel.visibility = View.GONE
        }
    }
}
