package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.cart.model.CartTotal

/**
 * Passes the cart's item count to the view model on success; an authorization failure sends the sign-in message.
 */
class LoadAndUpdateProductCounterCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<CartTotal>> {

    override suspend fun emit(result: BaseResult<CartTotal>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                viewModel._updatedCartCounter.value = result.data.itemQTY ?: 0
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
