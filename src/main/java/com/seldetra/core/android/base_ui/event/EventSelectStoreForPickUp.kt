package com.seldetra.core.android.base_ui.event

import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.store.model.StoreLocatorItems

/**
 * Posted on RxBus tag "action_select_store_for_pickup" when a pickup store is chosen for the
 * cart; source names the screen that asked, and the stock of the cart's items in that store
 * comes along.
 */
class EventSelectStoreForPickUp(
    val source: Int,
    val storeLocatorItems: StoreLocatorItems?,
    val magentoQtyjsonDTOs: List<MagentoQtyjsonDTO>?,
)
