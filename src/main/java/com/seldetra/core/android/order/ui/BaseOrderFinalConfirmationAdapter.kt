/*
 * Renders the mixed rows of an order's final confirmation and tracking screens through one list
 * adapter, which hands each item of its List<Any> to the first registered delegate that accepts
 * it. The tracking listener goes to the store, pickup-store and tracking item delegates. The
 * confirmation listener goes to the product and question delegates. The Glide options are shared
 * by the three delegates that load images.
 */
package com.seldetra.core.android.order.ui

import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.seldetra.core.android.base_ui.listener.OrderFinalConfirmationListener
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.common.adapterDelegate.orderInfoDelegate
import com.seldetra.core.android.common.adapterDelegate.orderNormalTextDelegate
import com.seldetra.core.android.common.adapterDelegate.orderProductItemDelegate
import com.seldetra.core.android.common.adapterDelegate.orderQuestionDelegate
import com.seldetra.core.android.common.adapterDelegate.orderStoreDelegate
import com.seldetra.core.android.common.adapterDelegate.orderThanksDelegate
import com.seldetra.core.android.common.adapterDelegate.sectionHeaderDelegate
import com.seldetra.core.android.common.adapterDelegate.trackingOrderItemDelegate
import com.seldetra.core.android.common.adapterDelegate.trackingOrderItemDetailDelegate
import com.seldetra.core.android.common.adapterDelegate.trackingOrderPickUpstoreDelegate
import com.seldetra.core.android.common.adapterDelegate.trackingTitleDelegate

/**
 * View types are assigned in the order the delegates are listed here, so inserting or reordering a
 * delegate changes the number each row type gets.
 */
class BaseOrderFinalConfirmationAdapter(
    trackingOrderListener: TrackingOrderListener,
    orderFinalConfirmationListener: OrderFinalConfirmationListener,
    imageOption: RequestOptions
) : ListDelegationAdapter<List<Any>>(
    orderThanksDelegate(),
    sectionHeaderDelegate(),
    orderProductItemDelegate(orderFinalConfirmationListener, imageOption),
    orderInfoDelegate(),
    orderQuestionDelegate(orderFinalConfirmationListener),
    orderNormalTextDelegate(),
    trackingTitleDelegate(),
    orderStoreDelegate(trackingOrderListener, imageOption),
    trackingOrderPickUpstoreDelegate(trackingOrderListener, imageOption),
    trackingOrderItemDetailDelegate(trackingOrderListener),
    trackingOrderItemDelegate(trackingOrderListener)
)
