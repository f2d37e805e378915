/*
 * Tracks a gift-card add to the fast cart by toggling ProductDetailViewModel's shared loading
 * flag. The flag goes up on Loading and comes down on every other result.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class AddGiftCardToFastCartCollector(private val viewModel: ProductDetailViewModel) : FlowCollector<BaseResult<CartTotal>> {
    override suspend fun emit(value: BaseResult<CartTotal>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                // The CartTotal in a successful result is ignored here, so this collector puts
                // nothing about the new cart on the view model.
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
