package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell

/** One plain text row of the order detail list (an address or method line). */
data class OrderNormalTextCell(
    val label: String
) : BaseCell
