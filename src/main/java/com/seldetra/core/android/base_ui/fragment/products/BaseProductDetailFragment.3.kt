package com.seldetra.core.android.base_ui.fragment.products

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(),
    MagentoProductsView, MainCartView, WishListView {

    private val baseProductDetailViewModel: BaseProductDetailViewModel by viewModels<BaseProductDetailViewModel>()
    private var cartPresenter: CartPresenter? = null
    private var binding: FragmentProductDetailBinding? = null

    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    @JvmField
    protected var currentProduct: ProductItem? = null
    private var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    private var isFastCheckout: Boolean = false
    private var isBundle: Boolean = false
    private var sku: String? = null

    @JvmField
    var productConfig: ProductConfig? = null

    private var selectedSizeVariant: ProductSize? = null
    private var relatedProductForAddingToCart: MutableList<RelatedProductMV>? = null

    private var mSelectedSize: ProductSize? = null

    private var mainProductAdded = false

    private fun addToCart() {
        if (isBundle) {
            addToCartBundle(binding!!.rvProductPage)
        } else {

            // With no product or no SKU, nothing is added and no error is shown.
            if (currentProduct == null || currentProduct!!.sku == null) {
                return
            }
            if (currentProduct!!.productViewType === ProductViewType.GIFT_CARD) {

                if (giftCardDescriptionMV!!.validate()) {
                    baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescriptionMV)
                    baseProductPageAdapter!!.updateProductModel(currentProduct)
                } else {

                    // A size chosen on this page takes priority over selectedSizeVariant.
                    if (mSelectedSize != null) {
                        if (isFastCheckout) {
                            cartPresenter!!.addGiftCardToFastCart(
                                currentProduct!!.sku,
                                1,
                                mSelectedSize!!.sizeLabel!!.replace("$", ""),
                                giftCardDescriptionMV
                            )
                        } else {
                            cartPresenter!!.addGiftCardToCart(
                                currentProduct!!.sku,
                                1,
                                mSelectedSize!!.sizeLabel!!.replace("$", ""),
                                giftCardDescriptionMV
                            )
                        }
                    } else if (selectedSizeVariant != null) {

                        if (isFastCheckout) {
                            cartPresenter!!.addGiftCardToFastCart(
                                currentProduct!!.sku,
                                1,
                                selectedSizeVariant!!.sizeLabel!!.replace("$", ""),
                                giftCardDescriptionMV
                            )
                        } else {
                            cartPresenter!!.addGiftCardToCart(
                                currentProduct!!.sku,
                                1,
                                selectedSizeVariant!!.sizeLabel!!.replace("$", ""),
                                giftCardDescriptionMV
                            )
                        }
                        // selectedSizeVariant is used for one add only and is then cleared, while
                        // mSelectedSize stays set.
                        selectedSizeVariant = null
                    } else {
                        // With no size chosen, the size picker is refreshed instead of adding
                        // anything.
                        updateProductSize()
                    }
                }
            } else if (currentProduct != null && currentProduct!!.isVirtualProduct) {
                // Virtual products are added with no size id.
                if (isFastCheckout) {
                    cartPresenter!!.addItemToFastCart(
                        currentProduct, 1, null,
                        productConfig!!.sizeOptionId
                    )
                } else {
                    cartPresenter!!.addItemToCart(
                        currentProduct, 1, null,
                        productConfig!!.sizeOptionId
                    )
                }
            } else {
                //******************* handle bundle adding to cart *********************//
                relatedProductForAddingToCart = ArrayList()
                // This is reset before the main add, so checkAndAddToCartRelatedBundle has no
                // related queue to work through until mainProductAdded is set.
                mainProductAdded = false
                if (currentProduct!!.productViewType === ProductViewType.RELATED) {
                    if (baseProductDetailViewModel.relatedProductMVS.value != null &&
                        baseProductDetailViewModel.relatedProductMVS.value!!.isNotEmpty()
                    ) {
                        for (relatedProductMV in baseProductDetailViewModel.relatedProductMVS.value!!) {
                            // Only related products that have both a chosen size and a product
                            // item are queued; any others are skipped.
                            if (relatedProductMV.selectedSize != null) {
                                if (relatedProductMV.productItem != null) {
                                    relatedProductForAddingToCart?.add(
                                        relatedProductMV
                                    )
                                }
                            }

                        }
                    }
                }

                if (mSelectedSize != null) {
                    if (isFastCheckout) {
                        cartPresenter!!.addItemToFastCart(
                            currentProduct, 1,
                            mSelectedSize!!.sizeId, productConfig!!.sizeOptionId
                        )
                    } else {
                        cartPresenter!!.addItemToCart(
                            currentProduct, 1,
                            mSelectedSize!!.sizeId, productConfig!!.sizeOptionId
                        )
                    }
                } else if (selectedSizeVariant != null) {
                    if (isFastCheckout) {
                        cartPresenter!!.addItemToFastCart(
                            currentProduct, 1,
                            selectedSizeVariant!!.sizeId, productConfig!!.sizeOptionId
                        )
                    } else {
                        cartPresenter!!.addItemToCart(
                            currentProduct, 1,
                            selectedSizeVariant!!.sizeId, productConfig!!.sizeOptionId
                        )
                    }

                    selectedSizeVariant = null
                } else {
                    // If no size is chosen, the main product is not added, and any related
                    // products queued above stay unsent.
                    updateProductSize()
                }
            }

        }


    }

    private fun addToCartBundle(rvProductPage: RecyclerView) {
        // The bundle needs every section selected and at least one option chosen; otherwise the
        // list scrolls to the first unselected section.
        if (baseProductPageAdapter == null ||
            !baseProductPageAdapter!!.itAllSelected() ||
            !baseProductPageAdapter!!.atleastOneOptionSelected()
        ) {
            if (baseProductPageAdapter != null)
                rvProductPage.smoothScrollToPosition(baseProductPageAdapter!!.firstNonSelectedSection)
            showError("Please specify product option(s).")
            return
        }
        if (isFastCheckout) {
            // A bundle is added by the sku field, not by currentProduct.
            cartPresenter!!.addBundleItemToFastCart(sku, 1, baseProductPageAdapter!!.addToCartParam)
        } else {
            cartPresenter!!.addBundleItemToCart(sku, 1, baseProductPageAdapter!!.addToCartParam)
        }

    }


    private fun addToCartFromStore(store: StoreLocatorItems?) {
        if (store != null) {
            // The store code is saved as the last shipping method before the add starts. A null
            // store does nothing.
            UserStore.lastSelectedShippingMethodCode = store.storeCode
            addToCart()
        }
    }

    /**
     * Each call sends at most one queued related product, so three queued products need three
     * further calls after the main add.
     */
    private fun checkAndAddToCartRelatedBundle(isError: Boolean) {
        var productAdded = false
        if (mainProductAdded &&
            relatedProductForAddingToCart != null &&
            relatedProductForAddingToCart!!.isNotEmpty()
        ) {
            productAdded = true
            val relatedProduct = relatedProductForAddingToCart!!.getOrNull(0)
            if (relatedProduct != null) {
                // Related products always go to the regular cart, even in fast checkout.
                cartPresenter?.addItemToCart(
                    relatedProduct.productItem, 1,
                    relatedProduct.selectedSize!!.sizeId, productConfig?.sizeOptionId
                )
            }

            if (relatedProductForAddingToCart != null && relatedProductForAddingToCart!!.size == 1) {
                relatedProductForAddingToCart = null
            } else {
                // Drops the head that was just sent. For [A, B, C], the queue becomes [B, C].
                // subList is a view over the previous list.
                relatedProductForAddingToCart =
                    relatedProductForAddingToCart!!.subList(1, relatedProductForAddingToCart!!.size)
            }
        }
        // The success message is shown once, after the queue is empty, and the flag is cleared so
        // it does not show again.
        if (mainProductAdded && !productAdded) {
            mainProductAdded = false
            showSuccessfulAddProduct()
        } else {
            // For bundles, success is shown on any call without an error, because bundles queue no
            // related products.
            if (isBundle && !isError) {
                showSuccessfulAddProduct()
            }
        }

    }


    companion object {

        @JvmStatic
        fun detailForSku(sku: String?, isNewRelease: Boolean): BaseProductDetailFragment {
            val bundle = Bundle()
            // These keys must match the ones used when reading the arguments.
            bundle.putString("arg_sku", sku)
            bundle.putBoolean("arg_is_new_release", isNewRelease)
            return BaseProductDetailFragment().apply { arguments = bundle }
        }
    }

    private val dialogTheme: Int
        get() = R.style.AppCompatAlertDialogStyle
}
