/*
 * Holds the three display strings for one shipping-time row as an immutable value.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.shipping

data class ShippingTimeItemModel(
    val time: String,
    val description: String,
    val destination: String
)
