package com.seldetra.core.android.common.adapterDelegate.cell.shipping

import com.seldetra.core.android.common.arch.BaseCell

/** One carrier event of a shipment. */
data class ShippingTimeItemTrackCellItem(
    val shippingTimeItem: ShippingTimeItemModel
) : BaseCell
