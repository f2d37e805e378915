/*
 * Shows the product reviews section in Compose by inflating an XML layout through its view binding
 * and filling it from a ReviewsModelView. After the first inflation and on each later update,
 * ProductReviewsUI hands the binding to bindReviewsSection. That function sets up a horizontal
 * review list, switches the section between its normal and error states, writes the rating summary
 * and routes two clicks back to the ProductPageListener. The preview supplies a default model and
 * a listener that ignores every callback.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.seldetra.core.android.databinding.SectionProductReviewsTurntoBinding
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.ui.adapter.ReviewAdapter

@Composable
fun ProductReviewsUI(
    modifier: Modifier = Modifier,
    item: ReviewsModelView,
    listener: ProductPageListener
) {
    // The binding is inflated once and reused; the update lambda runs after inflation and again on
    // recomposition, so bindReviewsSection must leave every view correct whatever an earlier pass
    // set.
    AndroidViewBinding(
        factory = SectionProductReviewsTurntoBinding::inflate,
        update = {
            bindReviewsSection(item, listener, this)
        }
    )
}

private fun bindReviewsSection(
    item: ReviewsModelView,
    listener: ProductPageListener,
    binding: SectionProductReviewsTurntoBinding
) {
    binding.apply {
        val context = root.context
        // A new horizontal, non-reversed layout manager and a new ReviewAdapter are attached on
        // every pass, so the list is rebuilt from item.reviewsList each time rather than updated
        // in place.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvProductPage.layoutManager = linearLayoutManager
        val adapter = ReviewAdapter(null, false)
        rvProductPage.adapter = adapter
        adapter.items = item.reviewsList
        // The else branch shows the same seven views this branch hides; because the binding is
        // reused, a pass with errorView false after one with true would otherwise leave the
        // section hidden.
        if (item.errorView) {
            btnAddNewReview.isGone = true
            tvRatingTitle.isGone = true
            rvProductPage.isGone = true

            ratingBar.isGone = true
            tvRatingDescription.isGone = true
            ivChevronRatings.isGone = true
            vDivider.isGone = true
        } else {
            btnAddNewReview.isGone = false
            tvRatingTitle.isGone = false
            rvProductPage.isGone = false

            ratingBar.isGone = false
            tvRatingDescription.isGone = false
            ivChevronRatings.isGone = false
            vDivider.isGone = false
        }
        tvRatingTitle.text = item.ratingsSummaryTitle
        tvRatingDescription.text = item.ratingsSummarySubtitle
        // The star count is converted for the RatingBar, so a starCount of 4 becomes a rating of
        // 4.0f.
        ratingBar.rating = item.starCount.toFloat()
        // Click listeners are set again on every pass and replace the earlier ones, so taps reach
        // the listener from the latest recomposition: the title opens the large review list and
        // the add button opens the add-review dialog.
        tvRatingTitle.setOnClickListener {
            listener.actionOpenReviewListLarge()
        }

        btnAddNewReview.setOnClickListener {
            listener.actionOpenAddReviewDialog()
        }
    }
}

@PreviewLightDark
@Composable
fun ProductReviewsUIPreview() = AppTheme {
    ProductReviewsUI(
        item = ReviewsModelView(),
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
