/*
 * Writes the client token from a payment token request into MainViewModel's _braintreeAuthToken;
 * loading, update and authorization results leave the token and the screen untouched.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult

/**
 * Passes the payment client token to the view model; an error shows its message.
 */
class FetchBraintreeAuthTokenCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<String>> {

    override suspend fun emit(result: BaseResult<String>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                viewModel._braintreeAuthToken.value = result.data
            }
            is BaseResult.Error -> {
                // A null message is skipped, so _errorMessage keeps its previous value and nothing
                // new is shown.
                result.message?.let { viewModel._errorMessage.value = it }
            }
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
