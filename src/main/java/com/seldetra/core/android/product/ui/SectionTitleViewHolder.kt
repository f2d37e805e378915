/*
 * Fills a product page's title block (name, color, brand, gender and rating summary) from one
 * ProductItem and routes taps on brand and review links to the ProductPageListener. Some labels
 * change with the internal application name read from UserStore at bind time. Because holders are
 * recycled, each branch sets both text and visibility, so values from a previously bound item
 * never linger.
 */
package com.seldetra.core.android.product.ui

import android.view.View
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.extenstion.underline
import com.seldetra.core.android.databinding.ProductSectionTitleBinding
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.composeUtils.TextViewUtils

class SectionTitleViewHolder(
    private val binding: ProductSectionTitleBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<ProductItem>(binding.root) {

    override fun bind(item: ProductItem) {
        val context = binding.root.context
        // The comparison only matches an exactly empty string, so a name of "  " is still shown
        // and made copyable.
        if (item.name != null && !item.name.equals("", true)) {
            binding.productName.visibility = View.VISIBLE
            binding.productName.text = item.name
            // The copy helper receives the same name text, so a long press copies exactly what is
            // displayed.
            TextViewUtils.setupCopyWithFeedback(binding.productName, context, item.name, true)
        } else {
            binding.productName.text = ""
            binding.productName.visibility = View.VISIBLE
        }
        // The color label is filled only when the internal application name differs,
        // case-insensitively, from one value; otherwise it is blanked but kept visible.
        if (!UserStore.getInternalApplicationName().equals("Plndr", true))
        {
            if (item.color != null && !item.color.equals("", true))
            {
                binding.productColor.visibility = View.VISIBLE
                // This check is an exact, case-sensitive match, unlike the case-insensitive ones
                // around it.
                if (UserStore.getInternalApplicationName() == "Seldetra")
                {
                    binding.productColor.text = item.color
                }
                else if (!item.color.isNullOrBlank()) {
                    // The leading " - " makes the color read as a suffix to the name, e.g. "Red"
                    // becomes " - Red".
                    binding.productColor.text = " - " + item.color
                } else {
                    binding.productColor.text = ""
                }
            } else {
                binding.productColor.text = ""
                binding.productColor.visibility = View.VISIBLE
            }
        } else {
            binding.productColor.text = ""
            binding.productColor.visibility = View.VISIBLE
        }
        // A brand name without a brandId is cleared, so only brands that can be opened are
        // displayed.
        if (item.brand != null && !item.brand.equals("", true) && item.brandId != null) {
            binding.brand.text = item.brand
            binding.brand.visibility = View.VISIBLE
        } else {
            binding.brand.text = ""
            binding.brand.visibility = View.VISIBLE
        }
        // The listener is attached on every bind, but the brandId guard means taps do nothing for
        // items without an id.
        binding.brand.setOnClickListener{
            if (item.brandId != null) {
                listener.actionOpenBrandPage()
            }
        }

        if (item.gender != null && !item.gender.equals("", true)) {
            if(UserStore.getInternalApplicationName().equals("Seldetra", true)){
                // Under this application name the gender carries a trailing separator, e.g.
                // "Women" becomes "Women - ".
                binding.productGender.text = item.gender + " - "
            }else{
                binding.productGender.text = item.gender
            }
            binding.productGender.visibility = View.VISIBLE
        } else {
            binding.productGender.text = ""
            binding.productGender.visibility = View.VISIBLE
        }

        // Three states: no reviews model hides every rating view, a starCount of 0 shows only the
        // underlined prompt to add a review, and any other count shows the stars with read and
        // write links.
        if (item.reviewsModelView != null) {
           if ( item.reviewsModelView!=null && item.reviewsModelView!!.starCount==0){
               binding.tvRatingReadReview.visibility = View.GONE
               binding.tvRatingOr.visibility = View.GONE
               binding.tvRatingDescription.visibility = View.GONE
               binding.ratingBar.visibility = View.GONE
               binding.tvNoReviewsDescription.visibility = View.VISIBLE
               binding.tvNoReviewsDescription.underline()
               binding.tvNoReviewsDescription.setOnClickListener { listener.actionOpenAddReviewDialog() }
           }else{
               binding.tvRatingReadReview.visibility = View.VISIBLE
               binding.tvRatingOr.visibility = View.VISIBLE
               binding.tvRatingDescription.visibility = View.VISIBLE
               binding.ratingBar.visibility = View.VISIBLE
               binding.tvNoReviewsDescription.visibility = View.GONE
               binding.tvRatingDescription.underline()
               binding.tvRatingReadReview.underline()
               // The integer count becomes the bar's rating, e.g. 4 gives 4.0 stars; a missing
               // value falls back to 0.
               binding.ratingBar.rating = item.reviewsModelView?.starCount?.toFloat() ?: 0.0f
               // The number comes from the reviews list size, e.g. 12 entries give "Read 12
               // reviews"; a null list gives "Read 0 reviews".
               binding.tvRatingReadReview.text = "Read " + (item.reviewsModelView?.reviewsList?.size ?: 0) + " reviews"
               binding.tvRatingReadReview.setOnClickListener { listener.actionScrollToReviewPage() }
               binding.tvRatingDescription.text = "WRITE REVIEW"
               binding.tvRatingDescription.setOnClickListener { listener.actionOpenAddReviewDialog() }
           }
        } else {
            // Unlike the zero-star case, the no-reviews prompt is hidden here too, leaving no
            // rating UI at all.
            binding.tvRatingReadReview.visibility = View.GONE
            binding.tvRatingOr.visibility = View.GONE
            binding.tvRatingDescription.visibility = View.GONE
            binding.ratingBar.visibility = View.GONE
            binding.tvNoReviewsDescription.visibility = View.GONE
        }
    }
}
