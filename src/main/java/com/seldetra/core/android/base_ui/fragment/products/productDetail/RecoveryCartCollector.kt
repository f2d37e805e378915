/*
 * Handles the result of a cart-recovery request by toggling ProductDetailViewModel's loading flag.
 * On success it also resets the fast-cart status kept in UserStore and publishes the recovered
 * CartTotal.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

class RecoveryCartCollector(private val viewModel: ProductDetailViewModel): FlowCollector<BaseResult<CartTotal>> {
    override suspend fun emit(value: BaseResult<CartTotal>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // The reset happens only on success and before the total is published. Failed or
                // unauthorized attempts leave the stored fast-cart status as it was.
                UserStore.resetFastCartStatus()
                viewModel._cartTotalLiveData.value = value.data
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
