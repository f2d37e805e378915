/*
 * Reflects an add-to-fast-cart request for a regular item in ProductDetailViewModel's loading
 * flag, which is true while Loading and false after any other result.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class AddItemToFastCartCollector(private val viewModel: ProductDetailViewModel) : FlowCollector<BaseResult<CartTotal>> {
    override suspend fun emit(value: BaseResult<CartTotal>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                // The CartTotal payload is dropped, and all four non-loading branches end in the
                // same state, so the outcome itself is not exposed.
                viewModel._isLoading.value = false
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
