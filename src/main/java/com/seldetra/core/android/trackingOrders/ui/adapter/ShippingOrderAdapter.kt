package com.seldetra.core.android.trackingOrders.ui.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.seldetra.core.android.base_ui.listener.ShippingTrackingListener
import com.seldetra.core.android.common.adapterDelegate.shippingDateDelegate
import com.seldetra.core.android.common.adapterDelegate.shippingItemTrackDelegate
import com.seldetra.core.android.common.adapterDelegate.shippingTitleDelegate

/**
 * The shipment sheet's rows: the carrier header, then each day followed by its tracking events.
 */
class ShippingOrderAdapter(
    shippingTrackingListener: ShippingTrackingListener
) : ListDelegationAdapter<List<Any>>(
    shippingTitleDelegate(shippingTrackingListener),
    shippingDateDelegate(),
    shippingItemTrackDelegate()
)
