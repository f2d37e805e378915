/*
 * Shows the photos and videos attached to a review being written, each row with a thumbnail, a
 * caption label and a close button. Photos load their own URL through Glide. Videos load a YouTube
 * thumbnail built from the id that ReviewV2AddCaptionDialog.getVideoIdFromYoutubeUrl extracts from
 * the media URL. A close tap hands the bound item to the listener's actionRemoveMedia. Assigning
 * `items` redraws the whole list.
 */
package com.seldetra.core.android.reviews.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldetra.core.android.databinding.RowReviewV2MediaItemBinding
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.ProductForReviewMedia
import com.seldetra.core.android.reviews.ui.ReviewV2AddCaptionDialog
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class ReviewMediaAdapter(private val listener: ReviewMediaAdapterListener) :
    RecyclerView.Adapter<ReviewMediaAdapter.ReviewMediaViewHolder>() {

    inner class ReviewMediaViewHolder(
        val binding: RowReviewV2MediaItemBinding,
        val listener: ReviewMediaAdapterListener
    ) :
        BaseViewHolder<ProductForReviewMedia>(binding.root) {

        /**
         * Set on each bind and read inside the close lambda, so a recycled holder removes the item
         * it currently shows, not the one it showed when the listener was first set.
         */
        var reviewItem : ProductForReviewMedia? = null

        override fun bind(item: ProductForReviewMedia) {
            this.reviewItem = item

            binding.ivClose.setOnClickListener {
                this.reviewItem?.let {
                    listener.actionRemoveMedia(reviewItem = it)
                }
            }

            // A null, empty or whitespace-only caption gets the placeholder text.
            if (item.mediaCaption.isNullOrBlank()) {
                binding.tvCaptionLabel.text = "No Caption"
            } else {
                binding.tvCaptionLabel.text = item.mediaCaption
            }

            when (item.mediaReviewType) {
                MediaReviewType.VIDEO -> {
                    // If no id is found, the row's image is cleared.
                    val videoId =
                        ReviewV2AddCaptionDialog.getVideoIdFromYoutubeUrl(item.mediaUrl)
                    if (videoId != null) {
                        // Preview uses the video's YouTube thumbnail
                        val imageUrl = "http://img.youtube.com/vi/${videoId}/0.jpg"

                        Glide.with(binding.root.context)
                            .load(imageUrl)
                            .into(binding.ivProduct)
                    } else {
                        // Without this call a recycled row could keep showing the previous item's
                        // thumbnail or finish its pending load.
                        Glide.with(binding.root.context).clear(binding.ivProduct)
                    }
                }
                MediaReviewType.PHOTO -> {
                    Glide.with(binding.root.context)
                        .load(item.mediaUrl)
                        .into(binding.ivProduct)
                }
            }

        }
    }

    /**
     * Runs on every assignment and redraws everything, so replace the list rather than mutate it.
     */
    var items by Delegates.observable(listOf<ProductForReviewMedia>()) { _, oldValue, newValue ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ReviewMediaViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReviewMediaViewHolder(
        RowReviewV2MediaItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), listener
    )
}
