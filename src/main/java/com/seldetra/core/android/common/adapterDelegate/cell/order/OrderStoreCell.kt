package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell
import com.seldetra.core.android.store.model.StoreLocatorItems

/** The pickup store row of a pickup order. */
data class OrderStoreCell(
    val store: StoreLocatorItems
) : BaseCell
