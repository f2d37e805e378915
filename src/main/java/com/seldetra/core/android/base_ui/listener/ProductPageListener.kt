/*
 * Callback contract between the product page's views and the code that hosts them. Each user
 * action, such as choosing a size, changing the wish list or opening the image slider, is raised
 * as its own method, and the host decides what happens. Most object parameters are nullable, so
 * implementers must tolerate null.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.RelatedProductMV

interface ProductPageListener {
    fun actionOpenProductDetailBySku(sku: String?)

    fun actionOpenSizeChart()
    fun actionOpenCustomerPhoto(photo: CustomerPhoto?)
    fun actionOpenLoginActivity()
    fun actionOpenBrandPage()
    fun actionSelectProductSize(size: ProductSize?)
    fun actionAddProductToWishList(product: ProductItem?)
    fun actionDeleteProductFromWishList(product: ProductItem?)
    /**
     * Unlike most parameters here, sliderItems is non-null and is passed together with an Int
     * start index.
     */
    fun actionOpenFullScreenSlider(sliderItems: List<ProductSliderItem>, startPosition: Int)
    /**
     * The price is passed as a raw Float, not as formatted text.
     */
    fun actionShowAffirmModal(productPrice: Float)
    fun actionApplyGiftCardDescription(description: GiftCardDescriptionMV?)
    fun actionOpenReviewListLarge()
    fun actionOpenAddReviewDialog()
    fun actionSelectRelatedBundleSize(product: RelatedProductMV?)
    fun actionDeselectRelatedBundleSize(product: RelatedProductMV?)
    /**
     * One method covers both directions: true enables and false disables.
     */
    fun actionEnableDisableSwipeRefresh(isEnable:Boolean)
    fun actionShowPickkUpInventory()
    fun actionRefreshPage()
    /**
     * The option list itself may be null, as distinct from an empty list.
     */
    fun actionEstimateBundle(bundleProductOptions: List<BundleProductOption>?)
    fun actionScrollToReviewPage()
}
