/*
 * Holds the view state for a screen that asks a shopper to review the items of one order. The main
 * constructor builds the initial state from order data, the copying constructor yields an updated
 * state once a review is sent, and the empty constructor yields an error state.
 */
package com.seldetra.core.android.reviews.model

import com.seldetra.core.android.common.network.model.turnto.OrderReviewResponse

data class ReviewsOrderModelView(
    val errorView: Boolean,
    val title: String,
    val productReviews: List<ReviewsOrderItem>,
    val orderTurnToData: OrderReviewResponse?
) {
    constructor(orderData: OrderData, orderTurnToData: OrderReviewResponse) : this(
        false,
        "${orderData.firstName}, to help other shoppers make good choices, would you say a few words about why you picked these items? Thank you!",
        orderData.items.map { ReviewsOrderItem(it.itemImageUrl, it.name, "", false, it, it.skuParent) },
        orderTurnToData
    )

    /**
     * Returns a new state in which every item whose skuParent equals skuParentWithReview gets
     * reviewText and reviewSubmitted set to true. All other items are copied unchanged. If several
     * items share that skuParent, all of them are marked, and if none match, the new state equals
     * the old one.
     */
    constructor(oldView: ReviewsOrderModelView, skuParentWithReview: String, reviewText: String) : this(
        oldView.errorView,
        oldView.title,
        oldView.productReviews.map {
            if (it.skuParent == skuParentWithReview) {
                ReviewsOrderItem(it.productImage, it.productTitle, reviewText, true, it.orderDataItem, it.skuParent)
            } else {
                ReviewsOrderItem(it.productImage, it.productTitle, it.productReview, it.reviewSubmitted, it.orderDataItem, it.skuParent)
            }
        },
        oldView.orderTurnToData
    )

    /**
     * Error state: errorView is true, the title is empty, there are no items and the response is
     * null.
     */
    constructor() : this(
        true, "", emptyList(), null
    )

    data class ReviewsOrderItem(
        val productImage: String,
        val productTitle: String,
        val productReview: String,
        val reviewSubmitted: Boolean,
        val orderDataItem: OrderDataItem,
        val skuParent: String
    )
}
