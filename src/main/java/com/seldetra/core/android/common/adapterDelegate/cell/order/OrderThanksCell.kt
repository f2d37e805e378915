package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell

/**
 * The header row of an order: the thanks text right after checkout, else the order number, which
 * a tap copies.
 */
data class OrderThanksCell(
    val label: String,
    val isThanks: Boolean,
    val orderNumber: String
) : BaseCell
