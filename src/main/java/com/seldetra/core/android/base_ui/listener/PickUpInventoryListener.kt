/*
 * Callbacks for store pickup choices; every method receives a nullable model object rather than a
 * position, so implementers must handle null.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.store.model.StoreLocatorItems

interface PickUpInventoryListener {
    fun actionPickUpPayNow(store: StoreLocatorItems?)
    fun actionOpenStoreDetail(store: StoreLocatorItems?)
    fun actionSelectStoreForPickUp(store: StoreLocatorItems?)
    fun actionSelectProductSize(size: ProductSize?)
}
