/*
 * Fixes a filter flag onto a store-selection callback, giving a one-argument handler that forwards
 * each store with that flag.
 */
package com.seldetra.core.android.store.storeLocatorMain

import com.seldetra.core.android.store.model.StoreLocatorItems

internal class StoreLocatorSelectionHandler(
    private val onSelectStore: (StoreLocatorItems, isFilterSelection: Boolean) -> Unit,
    private val isFilterSelection: Boolean,
) : (StoreLocatorItems) -> Unit {
    override fun invoke(storeItem: StoreLocatorItems): Unit = run {
        onSelectStore(storeItem, isFilterSelection)
    }
}
