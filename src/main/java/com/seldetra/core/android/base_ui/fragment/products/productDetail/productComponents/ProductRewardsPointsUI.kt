/*
 * Shows the product rewards-points section in Compose by inflating an XML layout through its
 * generated view binding. ProductRewardsPointsUI takes the reward info and a ProductPageListener
 * like the other product sections in this package. The preview builds both from defaults, with a
 * listener whose callbacks do nothing, so the section can render without a host screen.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.runtime.Composable
import app.checkout.compose.AppTheme
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo
import com.seldetra.core.android.databinding.ProductSectionRewardsPointBinding

/**
 * Callers pass the reward data, the page listener and an optional Modifier, the same parameter
 * shape ProductReviewsUI uses.
 */
@Composable
fun ProductRewardsPointsUI(
    modifier: Modifier = Modifier,
    item: ProductDetailRewardInfo,
    listener: ProductPageListener
) {
    // AndroidViewBinding calls the factory once to inflate ProductSectionRewardsPointBinding and
    // keeps that binding across recompositions; the update lambda runs after inflation and again
    // on recomposition, and here it writes nothing, so the section shows the layout as its XML
    // defines it.
    AndroidViewBinding(
        factory = ProductSectionRewardsPointBinding::inflate,
        update = {}
    )
}

/**
 * Renders the section in light and dark themes inside AppTheme, using a default
 * ProductDetailRewardInfo.
 */
@PreviewLightDark
@Composable
fun ProductRewardsPointsUIPreview() = AppTheme {
    ProductRewardsPointsUI(
        item = ProductDetailRewardInfo(),
        listener = object : ProductPageListener {
            override fun actionOpenProductDetailBySku(sku: String?) {}
            override fun actionOpenSizeChart() {}
            override fun actionOpenCustomerPhoto(photo: CustomerPhoto?) {}
            override fun actionOpenLoginActivity() {}
            override fun actionOpenBrandPage() {}
            override fun actionSelectProductSize(size: ProductSize?) {}
            override fun actionAddProductToWishList(product: ProductItem?) {}
            override fun actionDeleteProductFromWishList(product: ProductItem?) {}
            override fun actionOpenFullScreenSlider(sliderItems: List<ProductSliderItem>, startPosition: Int) {}
            override fun actionShowAffirmModal(productPrice: Float) {}
            override fun actionApplyGiftCardDescription(description: GiftCardDescriptionMV?) {}
            override fun actionOpenReviewListLarge() {}
            override fun actionOpenAddReviewDialog() {}
            override fun actionSelectRelatedBundleSize(product: RelatedProductMV?) {}
            override fun actionDeselectRelatedBundleSize(product: RelatedProductMV?) {}
            override fun actionEnableDisableSwipeRefresh(isEnable: Boolean) {}
            override fun actionShowPickkUpInventory() {}
            override fun actionRefreshPage() {}
            override fun actionEstimateBundle(bundleProductOptions: List<BundleProductOption>?) {}
            override fun actionScrollToReviewPage() {}
        }
    )
}
