/*
 * Takes an OrderRepository at construction and adds no members to CoroutinesViewModel.
 */
package com.seldetra.core.android.trackingOrders.ui

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.trackingOrders.repo.OrderRepository

class TrackingOrderViewModel(
    private val orderRepository: OrderRepository
) : CoroutinesViewModel()
