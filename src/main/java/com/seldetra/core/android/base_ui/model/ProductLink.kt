/*
 * Describes a linked product entry with ids, display fields, selection state and price, and
 * formats that price as text.
 */
package com.seldetra.core.android.base_ui.model

import java.util.Locale

data class ProductLink(
        var productId: String? = null,
        var sectionId: String? = null,
        var bundleSectionPosition: Int? = null,
        var sku: String? = null,
        var name: String? = null,
        var image: String? = null,
        var color: String? = null,
        var selected: Boolean? = null,
        var price: Double? = null
) {
        /**
         * Uses two decimals with the English locale, so 12.5 gives 12.50; a null price gives a
         * dash.
         */
        fun getPriceText(): String {
                return price?.let { String.format(Locale.ENGLISH, "%.2f", it) } ?: "-"
        }
}
