/*
 * One review media entry with optional image, url and id.
 */
package com.seldetra.core.android.reviews.model

data class MediaReviewResult(
    val type: MediaReviewType,
    val image: String?,
    val url: String?,
    val caption: String,
    val id: Int?
)
