/*
 * Cart list cell that wraps a CartTotal so the totals row can sit among other BaseCell items.
 */
package com.seldetra.core.android.cart.adapter

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.BaseCell

data class CartItemTotalCellItem(
    val cartTotal: CartTotal
) : BaseCell
