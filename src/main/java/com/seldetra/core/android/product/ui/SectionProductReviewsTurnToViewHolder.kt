/*
 * Renders the reviews section: a horizontal carousel of reviews, a rating title, subtitle and star
 * bar, plus two click targets that forward to ProductPageListener. bind attaches a new layout
 * manager and adapter, feeds in the review list, then shows or hides seven views together based on
 * errorView. Both branches set every one of those views explicitly, so a reused holder never keeps
 * the visibility from its previous item. Texts, rating and click handlers are set afterwards
 * whichever branch ran.
 */
package com.seldetra.core.android.product.ui

import android.view.View

import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.SectionProductReviewsTurntoBinding
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.ui.adapter.ReviewAdapter
import com.seldetra.core.android.utils.BaseViewHolder

import androidx.recyclerview.widget.LinearLayoutManager

class SectionProductReviewsTurnToViewHolder(
    private val binding: SectionProductReviewsTurntoBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<ReviewsModelView>(binding.root) {

    var adapter: ReviewAdapter? = null

    override fun bind(item: ReviewsModelView) {

        val horizontalScrollingManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvProductPage.layoutManager = horizontalScrollingManager
        // The adapter is attached to the RecyclerView before its items are assigned on the next
        // line.
        adapter = ReviewAdapter(null, false)
        binding.rvProductPage.adapter = adapter
        adapter?.items = item.reviewsList

        // In the error state the whole section is hidden, including the add button and divider,
        // though the texts below are still written.
        if (item.errorView) {
            binding.btnAddNewReview.visibility = View.GONE
            binding.tvRatingTitle.visibility = View.GONE
            binding.rvProductPage.visibility = View.GONE
            binding.ratingBar.visibility = View.GONE
            binding.tvRatingDescription.visibility = View.GONE
            binding.ivChevronRatings.visibility = View.GONE
            binding.vDivider.visibility = View.GONE
        } else {
            binding.btnAddNewReview.visibility = View.VISIBLE
            binding.tvRatingTitle.visibility = View.VISIBLE
            binding.rvProductPage.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.tvRatingDescription.visibility = View.VISIBLE
            binding.ivChevronRatings.visibility = View.VISIBLE
            binding.vDivider.visibility = View.VISIBLE
        }

        binding.tvRatingTitle.text = item.ratingsSummaryTitle
        binding.tvRatingDescription.text = item.ratingsSummarySubtitle
        // RatingBar takes a float, so a starCount of 4 becomes 4.0f.
        binding.ratingBar.rating = item.starCount.toFloat()

        // Click handlers are set again on each bind, replacing those from earlier binds.
        binding.tvRatingTitle.setOnClickListener {
            listener.actionOpenReviewListLarge()
        }
        binding.btnAddNewReview.setOnClickListener {
            listener.actionOpenAddReviewDialog()
        }

    }

}
