package com.seldetra.core.android.common.adapterDelegate.cell.tracking

import com.seldetra.core.android.common.arch.BaseCell

/** The order's status line above its tracking entries. */
data class TrackingTitleTrackCellItem(
    val title: String
) : BaseCell
