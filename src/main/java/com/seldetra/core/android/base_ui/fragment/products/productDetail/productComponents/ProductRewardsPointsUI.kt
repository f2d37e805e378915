package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.runtime.Composable
import app.checkout.compose.ConsentSurface
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo
import com.seldetra.core.android.databinding.ProductSectionRewardsPointBinding

/**
 * Shows the rewards-points section from its XML layout, embedded in Compose through view binding.
 */
@Composable
fun ProductRewardsPointsUI(
    modifier: Modifier = Modifier,
    item: ProductDetailRewardInfo,
    listener: ProductPageListener
) {
    // Inflated once in factory. The empty update block means later recompositions, whatever item
    // or listener they pass, never touch the inflated views.
    AndroidViewBinding(
        factory = ProductSectionRewardsPointBinding::inflate,
        update = {}
    )
}

/**
 * Renders the section in light and dark themes inside ConsentSurface, using a default
 * ProductDetailRewardInfo.
 */
@PreviewLightDark
@Composable
fun ProductRewardsPointsUIPreview() = ConsentSurface {
    ProductRewardsPointsUI(
        item = ProductDetailRewardInfo(),
        listener = object : ProductPageListener {
            override fun actionExpandAttributeList() {
                TODO("Not yet implemented")
            }

            override fun actionScrollToSection(sectionTag: String?) {
                TODO("Not yet implemented")
            }

            override fun actionOpenReviewListLarge() {
                TODO("Not yet implemented")
            }

            override fun actionOpenAddReviewDialog() {
                TODO("Not yet implemented")
            }

            override fun actionOpenAttachmentsDialog(attachmentType: String?) {
                TODO("Not yet implemented")
            }

            override fun actionShowMessage(message: String?) {
                TODO("Not yet implemented")
            }

            override fun actionShowWriteReviewGuidelines() {
                TODO("Not yet implemented")
            }

            override fun actionShowAttachmentsGuidelines() {
                TODO("Not yet implemented")
            }

            override fun actionScrollToYourReviewAfterComponentLoaded() {
                TODO("Not yet implemented")
            }

            override fun actionShowReviewConfirmation() {
                TODO("Not yet implemented")
            }

            override fun actionOpenAttributesDialog() {
                TODO("Not yet implemented")
            }

            override fun actionExpandContent(contentType: String?) {
                TODO("Not yet implemented")
            }

            override fun actionScrollToRelatedSkusBottomAfterComponentLoaded() {
                TODO("Not yet implemented")
            }

            override fun actionScrollToUpsellBottomAfterComponentLoaded() {
                TODO("Not yet implemented")
            }

            override fun actionScrollToRecommendationsBottomAfterComponentLoaded() {
                TODO("Not yet implemented")
            }

            override fun actionScrollToUpSell(currentItem: BaseProductPageRecyclerViewHolder?) {
                TODO("Not yet implemented")
            }

            override fun actionScrollToRecommendations(currentItem: BaseProductPageRecyclerViewHolder?) {
                TODO("Not yet implemented")
            }

            override fun actionExpandCrossSellView() {
                TODO("Not yet implemented")
            }

            override fun actionShowBopisBottomSheet(store: Shop?, product: Product?) {
                TODO("Not yet implemented")
            }

            override fun actionShowSrsBottomSheet() {
                TODO("Not yet implemented")
            }

            override fun actionShowSrsBottomSheetTapped() {
                TODO("Not yet implemented")
            }
        }
    )
}
