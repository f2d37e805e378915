package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell

/** A section title row ("Summary", "Tracking Information") of the order detail list. */
data class SectionHeaderCell(
    val label: String
) : BaseCell
