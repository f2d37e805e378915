/*
 * Wraps one StoreLocatorItems in a BaseCell so a store can sit among other cells.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.tracking

import com.seldetra.core.android.common.arch.BaseCell
import com.seldetra.core.android.store.model.StoreLocatorItems

data class TrackingItemPickUpStoreCellItem(
    val storeLocatorItem: StoreLocatorItems
) : BaseCell
