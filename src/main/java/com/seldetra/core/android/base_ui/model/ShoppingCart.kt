package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.cart.model.CartProductItem

/**
 * A quote as the cart screens need it: its id and its lines.
 */
data class ShoppingCart(
    var cartId: Int? = null,
    var itemsQty: Int? = null,
    var productItems: List<CartProductItem>? = null,
)
