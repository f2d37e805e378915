package com.seldetra.core.android.common.adapterDelegate.cell.shipping

import com.seldetra.core.android.common.arch.BaseCell

/** The day heading over that day's carrier events. */
data class ShippingDateCellItem(
    val dateTitle: String
) : BaseCell
