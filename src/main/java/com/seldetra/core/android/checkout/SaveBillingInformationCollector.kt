/*
 * Mirrors billing-save results onto CheckoutViewModel's loading flag and error message. The
 * success payload itself is discarded.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class SaveBillingInformationCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<String>> {

    override suspend fun emit(value: BaseResult<String>) {
        // Both success and error reset the flag set by Loading. App-update and authorization
        // results leave it untouched, so it stays true if Loading came first.
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success -> viewModel._isLoading.value = false
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
                viewModel._errorMessage.value = value.message
            }
            is BaseResult.RequireAppUpdate -> Unit
            is BaseResult.RequireAuthorization -> Unit
        }
    }
}
