/*
 * Renders the title block of a product detail page (brand, name, a gender and colour line, and a
 * review summary) in two ways. ProductProductTitleUI draws it directly in Compose from a
 * ProductItem and three callbacks. ProductProductTitleUIView inflates ProductSectionTitleBinding
 * through AndroidViewBinding and fills its views in the update block, routing clicks to a
 * ProductPageListener. Both read UserStore.getInternalApplicationName() on every composition or
 * update to choose the colour and gender formatting, and everything they display comes from item.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding

import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarStyle

import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import app.checkout.compose.AppTheme
import com.seldetra.core.android.common.compose.TextBold
import com.seldetra.core.android.common.compose.TextLight
import com.seldetra.core.android.common.compose.TextRegular
import com.seldetra.core.android.common.extenstion.underline
import com.seldetra.core.android.databinding.ProductSectionTitleBinding
import com.seldetra.core.android.utils.UserStore

/**
 * Preview with an empty AppTheme body, so it draws no product content.
 */
@Composable
@Preview
fun ProductProductTitleUIPreview() {
    AppTheme {
    }
}

/**
 * Builds the title block from item and holds no state; the three callbacks only forward clicks,
 * and the caller decides what each one opens.
 */
@Composable
fun ProductProductTitleUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    onActionOpenBrandPage: () -> Unit,
    onActionOpenAddReviewDialog: () -> Unit,
    onActionReadReviews: () -> Unit
) {

    // A null or empty name becomes "", because equals("", true) works here as an emptiness check.
    var nameText = ""
    if (item.name != null && !item.name.equals("", true)) {
        nameText = item.name
    }

    var colorText = ""
    // Colour is left out entirely when the app name equals "Plndr", ignoring case.
    if (!UserStore.getInternalApplicationName().equals("Plndr", true)) {
        if (item.color != null && !item.color.equals("", true)) {
            // This comparison is case-sensitive. On the Seldetra branch the colour is copied as
            // is, while other apps turn a whitespace-only colour such as "  " into "".
            if (UserStore.getInternalApplicationName() == "Seldetra") {
                colorText = item.color
            } else if (item.color.isNullOrBlank()) {
                colorText = ""
            } else {
                colorText = item.color
            }
    }
    }

    var brandText = ""
    // The brand is shown only when brandId is non-null, so a brand name without an id renders as
    // empty text.
    if (item.brand != null && !item.brand.equals("", true)) {
        if (item.brandId != null) {
            brandText = item.brand
        }
    }

    // For Seldetra the separator is attached to the gender, e.g. "Men" becomes "Men - ". The Row
    // below checks for this suffix to avoid adding a second separator.
    var genderText: String? = ""
    if (item.gender != null && !item.gender.equals("", true)) {
        if (UserStore.getInternalApplicationName().equals("Seldetra", true)) {
            genderText = item.gender + " - "
        } else {
            genderText = item.gender
        }
    }

    // The brand text is clickable only when brandId is neither null nor blank, a stricter test
    // than the one used to fill brandText.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        TextRegular(
            text = if (brandText?.isNotEmpty() == true) brandText else "",
            fontSize = 14.sp,
            letterSpacing = 3.sp,
            modifier = Modifier.clickable(
                enabled = !item.brandId.isNullOrBlank(),
                onClick = onActionOpenBrandPage
            ).padding(vertical = 5.dp)
        )
        TextBold(
            text = if (nameText?.isNotEmpty() == true) nameText else "",
            fontSize = 24.sp,
            modifier = Modifier.padding(vertical = 2.dp)
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The gender text is shown only if it is non-blank, so an empty gender also drops the
            // separator.
            if (!genderText.isNullOrBlank()) {
                TextBold(
                    text = if (colorText.isNullOrBlank() || genderText?.endsWith(" - ") == true) "$genderText" else "$genderText \u2013 ",
                )
            }
            if (!colorText.isNullOrBlank()) {
                TextLight(
                    text = colorText,
                )
            }
        }
    }

    // The review section is emitted after the Column rather than inside it, so where it appears
    // depends on the caller's layout. A null reviewsModelView renders nothing here.
    if (item.reviewsModelView != null) {
        // A starCount of 0 shows only the invitation to write the first review, with no stars and
        // no read link.
        if (item.reviewsModelView.starCount == 0 ) {
            TextRegular(
                modifier = Modifier.clickable {
                    onActionOpenAddReviewDialog()
                },
                text = "Be the first to write a review".uppercase(java.util.Locale.ROOT),
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif,
            )
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // isIndicator is true and both change handlers are empty, so the bar only displays
                // the value. For example, a starCount of 4 fills four of the five stars.
                RatingBar(
                    value = item.reviewsModelView.starCount.toFloat(),
                    numOfStars = 5,
                    isIndicator = true,
                    style = RatingBarStyle.Fill(),
                    onValueChange = {},
                    onRatingChanged = {}
                )
                // The number shown is the size of reviewsList, not starCount.
                TextRegular(
                    modifier = Modifier.clickable { onActionReadReviews() },
                    text = "Read ${item.reviewsModelView.reviewsList.size} reviews",
                    fontSize = 12.sp,
                    fontFamily = FontFamily.SansSerif,
                )
                TextRegular(
                    text = " or ",
                    fontSize = 12.sp
                )
                TextRegular(
                    modifier = Modifier.clickable { onActionOpenAddReviewDialog() },
                    text = "WRITE REVIEW",
                    fontSize = 12.sp,
                    fontFamily = FontFamily.SansSerif,
                )
            }
        }
    }
}

/**
 * View-based version of the same block, with clicks sent to the listener instead of to lambdas.
 */
@Composable
fun ProductProductTitleUIView(
    modifier: Modifier = Modifier,
    item: ProductItem,
    listener: ProductPageListener
){
    // The factory inflates the binding once, while update runs again whenever item changes. That
    // is why every branch sets both the text and the visibility: values left from an earlier item
    // would otherwise remain on screen.
    AndroidViewBinding(
        factory = ProductSectionTitleBinding::inflate,
        update = {
            binding ->
            if (item.name != null && !item.name.equals("", true)) {
                // When a name is present it replaces whatever text the view held before.
                binding.productName.setVisibility(View.VISIBLE)
                binding.productName.setText(item.name)
            } else {
                binding.productName.setText("")
                binding.productName.setVisibility(View.VISIBLE)
            }

            if (!UserStore.getInternalApplicationName().equals("Plndr", true)) {
                if (item.color != null && !item.color.equals("", true)) {
                    binding.productColor.setVisibility(View.VISIBLE)
                    if (UserStore.getInternalApplicationName() == "Seldetra") {
                        binding.productColor.setText(item.color)
                    } else if (item.color.isNullOrBlank()) {
                        binding.productColor.setText("")
                    } else {
                        // Non-Seldetra apps prefix the separator here, e.g. "Red" becomes " - Red".
                        // Seldetra gets it from the gender text instead.
                        binding.productColor.setText(" - " + item.color)
                    }
                } else {
                    // A missing colour resets the text but keeps the view visible, so the layout
                    // does not shift.
                    binding.productColor.setText("")
                    binding.productColor.setVisibility(View.VISIBLE)
                }
            } else {
                // For Plndr the colour view is cleared but not hidden.
                binding.productColor.setText("")
                binding.productColor.setVisibility(View.VISIBLE)
            }

            if (item.brand != null && !item.brand.equals("", true) && item.brandId != null) {
                binding.brand.setText(item.brand)
                binding.brand.setVisibility(View.VISIBLE)
            } else {
                binding.brand.setText("")
                binding.brand.setVisibility(View.VISIBLE)
            }
            binding.brand.setOnClickListener(View.OnClickListener {
                if (item.brandId != null) {
                    listener.actionOpenBrandPage()
                }
            })

            if (item.gender != null && !item.gender.equals("", true)) {
                if (UserStore.getInternalApplicationName()
                        .equals("Seldetra", true)
                ) {
                    // The Seldetra gender carries the " - " separator, which is why the colour
                    // branch above sets Seldetra colours without a prefix.
                    binding.productGender.setText(item.gender + " - ")
                } else {
                    binding.productGender.setText(item.gender)
                }
                binding.productGender.setVisibility(View.VISIBLE)
            } else {
                binding.productGender.setText("")
                binding.productGender.setVisibility(View.VISIBLE)
            }

            val padding: Int = binding.root.context.getResources()
                .getDimensionPixelSize(R.dimen.padding_full)
            if (item.reviewsModelView != null) {
                if (item.reviewsModelView.starCount == 0 ) {
                    binding.tvRatingReadReview.setVisibility(View.GONE)
                    binding.tvRatingOr.setVisibility(View.GONE)
                    binding.tvRatingDescription.setVisibility(View.VISIBLE)
                    binding.tvRatingDescription.setText("Be the first to write a review")
                    binding.tvRatingDescription.underline()
                    // Applies a left inset to the prompt only while it stands alone. The else
                    // branch resets it to 0 because the same view is reused across updates.
                    binding.tvRatingDescription.setPadding(
                        padding,
                        binding.tvRatingDescription.getPaddingTop(),
                        binding.tvRatingDescription.getPaddingRight(),
                        binding.tvRatingDescription.getPaddingBottom()
                    )
                    binding.ratingBar.setVisibility(View.GONE)
                    // In the no-reviews case the description view itself becomes the write-review
                    // link.
                    binding.tvRatingDescription.setOnClickListener(View.OnClickListener {
                        listener.actionOpenAddReviewDialog()
                    })
                } else {
                    binding.tvRatingReadReview.setVisibility(View.VISIBLE)
                    binding.tvRatingOr.setVisibility(View.VISIBLE)
                    binding.tvRatingDescription.setVisibility(View.VISIBLE)
                    binding.tvRatingDescription.setPadding(
                        0,
                        binding.tvRatingDescription.getPaddingTop(),
                        binding.tvRatingDescription.getPaddingRight(),
                        binding.tvRatingDescription.getPaddingBottom()
                    )
                    binding.tvRatingDescription.underline()
                    binding.tvRatingReadReview.underline()
                    binding.ratingBar.setVisibility(View.VISIBLE)
                    // Shows the star value, e.g. a starCount of 3 sets a rating of 3.0.
                    binding.ratingBar.setRating(item.reviewsModelView.starCount.toFloat())
                    binding.tvRatingReadReview.setText("Read " + item.reviewsModelView.reviewsList.size + " reviews")
                    binding.tvRatingReadReview.setOnClickListener(View.OnClickListener {
                        // Read reviews calls actionScrollToReviewPage on the listener, where the
                        // Compose version uses the onActionReadReviews callback.
                        listener.actionScrollToReviewPage()
                    })
                    // The same description view is relabelled here and its click handler is
                    // reassigned, so it always matches the branch taken on the latest update.
                    binding.tvRatingDescription.setText("WRITE REVIEW")
                    binding.tvRatingDescription.setOnClickListener(View.OnClickListener {
                        listener.actionOpenAddReviewDialog()
                    })
                }
            } else {
                // Without a reviews model, the whole rating row is hidden with GONE, so it takes
                // up no space.
                binding.tvRatingReadReview.setVisibility(View.GONE)
                binding.tvRatingOr.setVisibility(View.GONE)
                binding.tvRatingDescription.setVisibility(View.GONE)
                binding.ratingBar.setVisibility(View.GONE)
            }

        }
    )
}
