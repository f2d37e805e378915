/*
 * Cart list cell with a title, an icon value and a caller-supplied click listener; data-class
 * equality also compares the listener.
 */
package com.seldetra.core.android.cart.adapter

import android.view.View
import com.seldetra.core.android.common.arch.BaseCell

data class CartAdditionalCellItem(
    val title: String,
    val icon: Int,
    val clickListener: View.OnClickListener
) : BaseCell
