package com.seldetra.core.android.reviews.ui.adapter

/** Submit and cancel of an order item's review row in ReviewsInOrderAdapter. */
interface ReviewsInOrderListener {
    fun actionSubmit(skuParent: String, reviewText: String)
    fun actionCancel()
}
