/*
 * Loads and holds the state for a single store order detail screen. setOrderId only records an id
 * for observers, while loadOrder collects the repository's result flow for the id it is given.
 * While collecting, loadOrder sets the inherited _isLoading flag and its own refresh flag, and on
 * success publishes the order.
 */
package com.seldetra.core.android.order.orderStoreDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.trackingOrders.model.OrdersStoreItem
import com.seldetra.core.android.trackingOrders.repo.OrderRepository

class OrderStoreDetailViewModel(
    private val ordersRepository: OrderRepository
) : CoroutinesViewModel() {

    /**
     * Set only by setOrderId; loadOrder uses its own orderId argument and never reads this.
     */
    private val _storeId = MutableLiveData<String>()
    val storeId: LiveData<String>
        get() = _storeId

    private val _storeOrder = MutableLiveData<OrdersStoreItem>()
    val storeOrder: LiveData<OrdersStoreItem>
        get() = _storeOrder

    /**
     * Starts false, so observers show no refresh indicator until a refresh load emits Loading.
     */
    private val _isPageRefresh = MutableLiveData(false)
    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    fun setOrderId(orderId: String) {
        _storeId.value = orderId
    }

    fun loadOrder(
        isRefresh: Boolean,
        orderId: String
    ) {
        viewModelScope.launch {
            _isLoading.value = true

            ordersRepository.getUserStoreOrderDetail(orderId).collect {

                when (it) {
                    is BaseResult.Loading -> {
                        // Only a refresh shows the refresh indicator; a plain load relies on
                        // _isLoading alone.
                        if (isRefresh) {
                            _isPageRefresh.value = true
                        }
                    }
                    is BaseResult.Error -> {
                        _isPageRefresh.value = false
                        _isLoading.value = false
                    }
                    is BaseResult.Success -> {
                        _isPageRefresh.value = false
                        // Only Success writes the order, so an Error or other result keeps the
                        // last loaded order on screen.
                        _storeOrder.value = it.data
                        _isLoading.value = false
                    }
                    else -> {
                        _isPageRefresh.value= false
                        _isLoading.value = false
                    }
                }

            }
        }
    }
}
