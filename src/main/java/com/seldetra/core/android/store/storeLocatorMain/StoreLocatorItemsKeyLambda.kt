/*
 * Turns an (index, store) key function into an index-only one by looking up that store in items.
 */
package com.seldetra.core.android.store.storeLocatorMain

import com.seldetra.core.android.store.model.StoreLocatorItems

internal class StoreLocatorItemsKeyLambda(
    private val key: (Int, StoreLocatorItems) -> Any,
    private val items: List<StoreLocatorItems>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = run {
        key(index, items[index])
    }
}
