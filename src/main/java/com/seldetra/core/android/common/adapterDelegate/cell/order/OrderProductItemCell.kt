package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.common.arch.BaseCell

/** One ordered product row. */
data class OrderProductItemCell(
    val productItem: CartProductItem
) : BaseCell
