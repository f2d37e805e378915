/*
 * Wraps one Loqate find result as an autocomplete entry: its label joins text and description,
 * while toString gives the text alone.
 */
package com.seldetra.core.android.addressBook.model

import com.seldetra.core.android.common.network.model.loqate.LoqateFindResponse

data class AddressAutocompleteItem(
    val item: LoqateFindResponse.Item
) {
    val text: String
        get() {
            val main = item.text ?: ""
            val secondary = item.description ?: ""
            // For example, text "10 High St" with description "London" gives "10 High St, London".
            return if (secondary.isNotEmpty())
                "$main, $secondary"
            else main
        }

    override fun toString(): String {
        return item.text ?: ""
    }
}
