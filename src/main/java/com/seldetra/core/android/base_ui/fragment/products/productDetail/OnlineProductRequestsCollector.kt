/*
 * Tracks an online-product request. The loading flag is raised on Loading and lowered on any other
 * result, and the Boolean from a success goes to _onlineProductRegistered.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class OnlineProductRequestsCollector(private val viewModel: ProductDetailViewModel) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // Failures leave _onlineProductRegistered untouched, so observers keep the value
                // it last held instead of seeing false.
                viewModel._onlineProductRegistered.value = value.data
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
            }
        }
    }
}
