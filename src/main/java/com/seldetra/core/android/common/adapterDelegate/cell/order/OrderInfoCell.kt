package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.common.arch.BaseCell

/** The totals row of an order. */
data class OrderInfoCell(
    val finalConfirmationModel: FinalConfirmationModel
) : BaseCell
