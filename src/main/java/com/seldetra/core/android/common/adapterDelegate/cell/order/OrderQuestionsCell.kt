package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell

/** The "questions about your order" row with the support phone and email. */
data class OrderQuestionsCell(
    val phoneNumber: String,
    val supportEmail: String
) : BaseCell
