package com.seldetra.core.android.common.adapterDelegate.cell.shipping

/** One day of a shipment's carrier events; the events of that day are added as they are grouped. */
data class ShippingItemModel(
    val time: String,
    val shippingTimeItems: MutableList<ShippingTimeItemModel>
)
