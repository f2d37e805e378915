/*
 * Distinguishes shipping from store pickup, the two possible types.
 */
package com.seldetra.core.android.cart.model

enum class ShippingType {
    SHIPPING,
    STORE_PICKUP,
}
