package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterOnlineProductCollector(
    private val viewModel: BaseProductDetailViewModel
) : FlowCollector<BaseResult<String>> {
    override suspend fun emit(value: BaseResult<String>) {
        // Every branch except Loading passes false to the loading flag, so no outcome leaves it at
        // true. Only Success passes true to _onlineProductRegistered.
        when(value) {
            is BaseResult.Loading -> {
                viewModel.get_isLoading().k(true)
            }
            is BaseResult.Success -> {
                viewModel.get_isLoading().k(false)
                viewModel._onlineProductRegistered.k(true)
            }
            is BaseResult.Error -> {
                viewModel.get_isLoading().k(false)
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel.get_isLoading().k(false)
            }
            is BaseResult.RequireAuthorization -> {
                viewModel.get_isLoading().k(false)
                // An authorization failure also passes a sign-in message to the unauthorized
                // holder.
                viewModel.get_unauthorized().k(
                    "You need to sign in."
                )
            }
        }
    }
}
