package com.seldetra.core.android.reviews.ui.adapter

import com.seldetra.core.android.reviews.model.ProductForReviewMedia

/** The close button of a media row of ReviewMediaAdapter. */
interface ReviewMediaAdapterListener {
    fun actionRemoveMedia(reviewItem: ProductForReviewMedia)
}
