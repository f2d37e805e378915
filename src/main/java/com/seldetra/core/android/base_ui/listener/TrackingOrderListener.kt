/*
 * Every method has an empty default body, so implementers override only the ones they need, and
 * calls to the others do nothing.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData

interface TrackingOrderListener {
    fun openShippingOrder(position: Int, item: AdditionalParentData?) {}
    fun actionOpenStoreDetail(position: Int, data: StoreLocatorItems?) {}
    fun actionOpenPickUpDescription(position: Int) {}
    fun actionCancelOrderRequest(position: Int) {}
}
