/*
 * Loads the user's orders through OrderRepository and publishes the list and refresh state as
 * LiveData for the orders page. loadOrders collects repository results and updates the list
 * together with the loading and page-refresh flags. Separate methods return paged flows for online
 * and store orders, and refresh() changes refreshKey.
 */
package com.seldetra.core.android.order.ordersMain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.cachedIn
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.trackingOrders.repo.OrderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.security.SecureRandom
import javax.inject.Inject

@HiltViewModel
class OrdersMainViewModel @Inject constructor(
    private val ordersRepository: OrderRepository
) : CoroutinesViewModel() {

    /**
     * Every call to refresh() sets this to a new random Int.
     */
    private val _refreshKey = MutableLiveData<Int>()
    val refreshKey: LiveData<Int> get() = _refreshKey

    private val _ordersList = MutableLiveData<List<OrderElementDTO>>()
    val ordersList: LiveData<List<OrderElementDTO>> get() = _ordersList

    /**
     * cachedIn keeps the paged data for the lifetime of viewModelScope. Each call still builds and
     * caches a new flow.
     */
    fun fetchOnlineOrders() = ordersRepository.getOnlineOrdersPager().cachedIn(viewModelScope)

    fun fetchStoreOrders() = ordersRepository.getStoreOrdersPager().cachedIn(viewModelScope)

    /**
     * Success stores the list and clears both flags. Error and any other result clear the flags
     * but keep the previous list. Loading sets isPageRefresh only when isRefresh is true. For
     * example, refresh(true) followed by Loading and then Success sets isPageRefresh to true and
     * then back to false.
     */
    fun loadOrders(isRefresh: Boolean){
        viewModelScope.launch {
            _isLoading.value = true
            ordersRepository.getUserOrders().collect { result ->
                when (result) {
                    is BaseResult.Success -> {
                        _isPageRefresh.value = false
                        _ordersList.value = result.data
                        _isLoading.value = false
                    }
                    is BaseResult.Error -> {
                        _isPageRefresh.value = false
                        _isLoading.value = false
                    }
                    is BaseResult.Loading -> {
                        if (isRefresh) {
                            _isPageRefresh.value = true
                        }
                    }
                    else -> {
                        _isPageRefresh.value = false
                        _isLoading.value = false
                    }
                }
            }
        }
    }


    /**
     * Starts as false, so the indicator is hidden until a refreshing load reports Loading.
     */
    private val _isPageRefresh = MutableLiveData(false)
    val isPageRefresh: LiveData<Boolean> get() = _isPageRefresh

    fun refresh() {
        val sr = SecureRandom()
        _refreshKey.value = sr.nextInt()
    }


}
