/*
 * Turns each login result from `getUserToken` into view model state. Success stores the token in
 * `_magentoToken`, Error copies its message to `_errorMessage`, and RequireAuthorization and
 * RequireAppUpdate only stop loading.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister

import kotlinx.coroutines.flow.FlowCollector
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO

class SignInCollector(
    private val viewModel: LoyaltyRegisterViewModel
) : FlowCollector<BaseResult<MagentoTokenDTO>> {

    override suspend fun emit(value: BaseResult<MagentoTokenDTO>) {
        // Loading changes nothing, so `_isLoading` stays as `signIn` set it.
        when (value) {
            is BaseResult.Loading -> {}
            is BaseResult.Success<MagentoTokenDTO> -> {
                viewModel._isLoading.value = false
                viewModel._magentoToken.value = value.data
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
                viewModel._errorMessage.value = value.message
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
        }
    }
}
