/*
 * Collects the results of registering a product online and mirrors them into the view model's
 * loading, registered and unauthorized state. Loading switches the loading flag on and every other
 * result switches it off. Only Success marks the product as registered.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterOnlineProductCollector(
    private val viewModel: BaseProductDetailViewModel
) : FlowCollector<BaseResult<String>> {
    override suspend fun emit(value: BaseResult<String>) {
        when(value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                viewModel._onlineProductRegistered.value = true
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
                // An authorization failure also publishes a sign-in message through the view
                // model's unauthorized state, so the screen can react to it.
                viewModel._unauthorized.setValue(
                    "You need to sign in."
                )
            }
        }
    }
}
