/*
 * Turns a Loqate find response into address autocomplete entries, pruning items with filteredItems
 * and wrapping each one that has text.
 */
@file:JvmName("LoqateFindResponseKt")

package com.seldetra.core.android.common.network.model.loqate

import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem

val loqateFindResponseToLoqateAutocompleteItem: (LoqateFindResponse) -> List<AddressAutocompleteItem> =
    { loqateFindResponse ->
        loqateFindResponse.filteredItems().mapNotNull {
            // Items with null text are dropped, and the whole item is passed on, not its text.
            it.text?.let { text ->
                AddressAutocompleteItem(it)
            }
        }
    }

/**
 * Keeps items whose description contains " - ", and drops the others when another item
 * has the same text and description prefix but a different description.
 */
internal fun LoqateFindResponse.filteredItems(): List<LoqateFindResponse.Item> {
    val items = items ?: return emptyList()
    return items.filter { item ->
        if (item.description?.contains(" - ") ?: false) return@filter true
        // Each item is also compared with itself, which never matches because the descriptions are
        // equal. For example, text "1 Main St" with description "Town" is dropped when another "1
        // Main St" has "Town - 4 Addresses".
        !items.any { otherItem ->
            val itemDescriptionPrefix = item.description?.split(" - ")?.firstOrNull() ?: ""
            val otherItemDescriptionPrefix = otherItem.description?.split(" - ")?.firstOrNull() ?: ""

            itemDescriptionPrefix == otherItemDescriptionPrefix &&
                    otherItem.description != item.description &&
                    item.text == otherItem.text
        }
    }
}
