/*
 * Two delivery modes with a lenient string parser.
 */
package com.seldetra.core.android.checkout

import java.util.Locale

enum class ShippingType {
    SHIPPING, PICKUP;

    companion object {
        fun fromString(value: String): ShippingType {
            // Matching ignores case using the root locale, so "PickUp" gives PICKUP. Any other
            // string, including an empty one, gives SHIPPING.
            return when (value.lowercase(Locale.ROOT)) {
                "pickup" -> PICKUP
                "shipping" -> SHIPPING
                else -> SHIPPING
            }
        }
    }
}
