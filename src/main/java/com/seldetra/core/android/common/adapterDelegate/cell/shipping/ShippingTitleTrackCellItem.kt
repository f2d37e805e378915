package com.seldetra.core.android.common.adapterDelegate.cell.shipping

import com.seldetra.core.android.common.arch.BaseCell

/** The head of a shipment's tracking page: carrier, tracking number and delivery estimate. */
data class ShippingTitleTrackCellItem(
    val title: String,
    val trackNumber: String?,
    val eta: String
) : BaseCell
