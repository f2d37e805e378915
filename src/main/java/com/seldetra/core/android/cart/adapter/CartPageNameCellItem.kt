/*
 * Cart list cell carrying the page title text as a BaseCell entry.
 */
package com.seldetra.core.android.cart.adapter

import com.seldetra.core.android.common.arch.BaseCell

data class CartPageNameCellItem(
    val title: String
) : BaseCell
