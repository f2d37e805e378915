/*
 * Wraps one AdditionalParentData in a BaseCell for a tracking detail row.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.tracking

import com.seldetra.core.android.common.arch.BaseCell
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData

/**
 * The wrapped data is nullable, so this cell can exist with no detail to show.
 */
data class TrackingItemTrackDetailCellItem(
    val additionalParentData: AdditionalParentData?
): BaseCell
