/*
 * Holds a product swatch's identifiers and prices, formats the nullable prices as two-decimal
 * text, and reports when a positive MAP price should be shown.
 */
package com.seldetra.core.android.base_ui.model.product

import java.util.Locale

data class SwatchItem(
        val uid: String,
        val image: String,
        val swatch: String,
        val sku: String,
        val price: Double?,
        val minPrice: Double?,
        val mapPrice: Double?,
) {
    /**
     * Locale.ENGLISH forces a dot as the decimal separator, so a null price renders as "0.00" and
     * 12.5 renders as "12.50".
     */
    val priceText get() = if (price != null) "%.2f".format(Locale.ENGLISH, price) else "%.2f".format(Locale.ENGLISH, 0.0)
    val minPriceText get() = if (minPrice != null) "%.2f".format(Locale.ENGLISH, minPrice) else "%.2f".format(Locale.ENGLISH, 0.0)
    fun isShowMapPrice() = when(mapPrice) {
        null -> false
        else -> mapPrice > 0.0
    }
    val mapPriceText get() = "SEE CART FOR PRICE"
}
