package com.seldetra.core.android.store.storeLocatorMain

import com.seldetra.core.android.store.model.StoreLocatorItems

internal class StoreLocatorItemsContentType(
    private val items: List<StoreLocatorItems>,
) : (Int) -> Any? {
    // Every item shares the same (null) content type; only the index is checked.
    override fun invoke(index: Int): Any? = run {
        // An out-of-range index still throws here even though the value is discarded.
        items[index]
        null
    }
}
