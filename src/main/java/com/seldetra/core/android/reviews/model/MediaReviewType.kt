/*
 * Distinguishes the two kinds of review media: photos and videos.
 */
package com.seldetra.core.android.reviews.model

enum class MediaReviewType {
    PHOTO,
    VIDEO
}
