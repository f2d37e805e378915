/*
 * Turns each registration result into view model state, clearing `_isLoading` on every non-Loading
 * result. A Success is judged by its status string: "error" shows the server message, or an empty
 * string if it is null, and "success" sets `_isSigningUp`. Any other status only stops loading, as
 * do RequireAuthorization and RequireAppUpdate.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister

import kotlinx.coroutines.flow.FlowCollector
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse

class SignUpCollector(
    private val viewModel: LoyaltyRegisterViewModel
) : FlowCollector<BaseResult<SeldetraLoyaltyValidateResponse>> {

    override suspend fun emit(value: BaseResult<SeldetraLoyaltyValidateResponse>) {
        // Setting this on every emission keeps loading shown while Loading results arrive.
        viewModel._isLoading.value = true

        when (value) {
            is BaseResult.Loading -> {}
            is BaseResult.Success<SeldetraLoyaltyValidateResponse> -> {
                viewModel._isLoading.value = false
                if (value.data.status == "error") {
                    viewModel._errorMessage.value = value.data.message ?: ""
                } else if (value.data.status == "success") {
                    viewModel._isSigningUp.value = true
                }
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
