/*
 * Passes sales tokens from a request into ProductDetailViewModel, raising the shared loading flag
 * while the request is in flight and lowering it on any outcome.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.raffle.model.SalesToken
import kotlinx.coroutines.flow.FlowCollector

class SalesTokenCollector(private val viewModel: ProductDetailViewModel): FlowCollector<BaseResult<List<SalesToken>>> {
    override suspend fun emit(value: BaseResult<List<SalesToken>>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // The whole received list, even an empty one, replaces the previous value. On a
                // failure, the last published tokens stay in place.
                viewModel._salesTokenLiveData.value = value.data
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
