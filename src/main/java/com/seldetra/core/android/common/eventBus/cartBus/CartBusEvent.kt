/*
 * Defines the events sent on CartEventBus: refresh and dialog-close signals, a text message, and
 * the start, result or failure of a cart merge.
 */
package com.seldetra.core.android.common.eventBus.cartBus

import com.seldetra.core.android.cart.model.CartProductItem

sealed class CartBusEvent {
    object RefreshCart : CartBusEvent()
    object CartMergeStart : CartBusEvent()
    /**
     * The merged item list may be null.
     */
    data class CartMergeComplete(val cartProductItems: List<CartProductItem>?) : CartBusEvent()
    object CartMergeError : CartBusEvent()

    data class CartMessage(
        val message: String
    ) : CartBusEvent()

    object CloseAddToCartDialog : CartBusEvent()

}
