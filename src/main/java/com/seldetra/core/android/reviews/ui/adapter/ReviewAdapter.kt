/*
 * Shows a list of reviews, one row per ReviewsModelItem, with the date, rating bar, text and up
 * and down vote counts. A flag fixed at construction shows or hides all three vote views on every
 * row. Each time `items` is assigned, the whole list redraws. Taps on a vote count send the row's
 * review id to the optional listener.
 */
package com.seldetra.core.android.reviews.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.databinding.RowReviewV2ItemBinding
import com.seldetra.core.android.reviews.model.ReviewsModelView.ReviewsModelItem
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class ReviewAdapter(private val listener: ReviewsAdapterClickListener?, private val showVote: Boolean) :
    RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    /**
     * Delegates.observable runs on every assignment, even of an equal list, and always triggers a
     * full notifyDataSetChanged with no diffing. Changes must be made by assigning a new list.
     */
    var items by Delegates.observable(listOf<ReviewsModelItem>()) { _, oldValue, newValue -> notifyDataSetChanged() }

    inner class ReviewViewHolder(
        val binding: RowReviewV2ItemBinding,
        val listener: ReviewsAdapterClickListener?,
        val showVote: Boolean
    ) :
        BaseViewHolder<ReviewsModelItem>(binding.root) {

        /**
         * Kept in a field so the vote click lambdas read the id at tap time. Because holders are
         * recycled, each bind overwrites it, so a tap reports the item currently shown.
         */
        var reviewId: Int = 0
        override fun bind(item: ReviewsModelItem) {
            // Both branches set all three views, because a recycled row keeps whatever visibility
            // it was last given.
            if (showVote) {
                binding.tvVoteWasHelpful.visibility = View.VISIBLE
                binding.tvVoteLikeValue.visibility = View.VISIBLE
                binding.tvVoteDislikeValue.visibility = View.VISIBLE
            } else {
                binding.tvVoteWasHelpful.visibility = View.GONE
                binding.tvVoteLikeValue.visibility = View.GONE
                binding.tvVoteDislikeValue.visibility = View.GONE
            }
            this.reviewId = item.id

            // The reviewer name is hidden on every row, whatever the item holds.
            binding.tvReviewerName.visibility = View.GONE

            binding.tvReviewDate.text = item.date
            binding.ratingBar.progress = item.rating
            binding.tvReviewText.text = item.reviewText

            binding.tvVoteLikeValue.text = item.upVoted
            // With a null listener the tap does nothing.
            binding.tvVoteLikeValue.setOnClickListener { listener?.actionVoteUp(reviewId) }

            binding.tvVoteDislikeValue.text = item.downVoted
            binding.tvVoteDislikeValue.setOnClickListener { listener?.actionVoteDown(reviewId) }


        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReviewViewHolder(
            RowReviewV2ItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener, showVote
        )
}
