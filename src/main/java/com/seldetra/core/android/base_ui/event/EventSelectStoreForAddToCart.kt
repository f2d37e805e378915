package com.seldetra.core.android.base_ui.event

import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.store.model.StoreLocatorItems

/**
 * Posted on RxBus tag "action_select_store_for_buy_now" when a store is picked to buy the product
 * page's product there; carries the store and the size chosen with it.
 */
class EventSelectStoreForAddToCart(
    val selectedSize: ProductSize?,
    val storeLocatorItems: StoreLocatorItems,
)
