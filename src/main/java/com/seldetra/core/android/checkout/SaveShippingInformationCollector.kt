/*
 * Applies shipping-save results to CheckoutViewModel. Loading sets the loading flag. Success
 * clears it and replaces the cart total with the returned one. An error clears it and records the
 * message.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class SaveShippingInformationCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<CartTotal>> {

    override suspend fun emit(value: BaseResult<CartTotal>) {
        // App-update and authorization results leave the loading flag as it was, so it stays true
        // if Loading was emitted before.
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                viewModel._cartTotal.value = value.data
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
                viewModel._errorMessage.value = value.message
            }
            is BaseResult.RequireAppUpdate -> Unit
            is BaseResult.RequireAuthorization -> Unit
        }
    }
}
