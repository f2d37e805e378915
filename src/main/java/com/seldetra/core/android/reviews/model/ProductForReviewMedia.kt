/*
 * Pairs a required media URL and its review type with an optional caption.
 */
package com.seldetra.core.android.reviews.model

data class ProductForReviewMedia(
    val mediaCaption: String?,
    val mediaUrl: String,
    val mediaReviewType: MediaReviewType
)
