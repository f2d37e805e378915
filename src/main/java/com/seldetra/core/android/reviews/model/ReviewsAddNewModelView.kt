/*
 * Wraps a single non-null product name string as a data class.
 */
package com.seldetra.core.android.reviews.model

data class ReviewsAddNewModelView(
    val productName: String
)
