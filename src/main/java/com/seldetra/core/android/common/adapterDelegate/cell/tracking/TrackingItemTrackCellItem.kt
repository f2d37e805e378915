package com.seldetra.core.android.common.adapterDelegate.cell.tracking

import com.seldetra.core.android.common.arch.BaseCell

/** One tracking entry of an order. */
data class TrackingItemTrackCellItem(
    val trackingItem: TrackingItemModel
) : BaseCell
