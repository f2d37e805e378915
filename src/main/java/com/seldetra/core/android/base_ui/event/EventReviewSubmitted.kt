package com.seldetra.core.android.base_ui.event

/**
 * RxBus event on tag "action_review_submitted": a new review was stored, so the product page
 * thanks the customer.
 */
class EventReviewSubmitted
