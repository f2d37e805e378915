/*
 * Callbacks for the order confirmation screen; actionOpenProduct passes both a position and a
 * nullable CartProductItem.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.cart.model.CartProductItem

interface OrderFinalConfirmationListener {
    fun actionOpenProduct(position: Int, item: CartProductItem?)
    fun actionEmailUs(position: Int)
    fun actionCallUs(position: Int)
}
