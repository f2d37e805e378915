/*
 * Cart list cell that carries one plain text message as a BaseCell.
 */
package com.seldetra.core.android.cart.adapter

import com.seldetra.core.android.common.arch.BaseCell

data class CartMessageCellItem(
    val message: String
) : BaseCell
