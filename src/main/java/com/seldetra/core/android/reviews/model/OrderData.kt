package com.seldetra.core.android.reviews.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The placed order that the order-review screen asks the customer to review, passed to it as a
 * fragment argument.
 */
@Parcelize
data class OrderData(
    val orderId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val city: String,
    val state: String,
    val country: String,
    val items: List<OrderDataItem>,
    val postalCode: String
) : Parcelable

@Parcelize
data class OrderDataItem(
    val skuParent: String,
    val itemID: String,
    val name: String,
    val url: String,
    val brand: String,
    val price: String,
    val itemImageUrl: String
) : Parcelable
