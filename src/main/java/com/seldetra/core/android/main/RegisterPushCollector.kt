/*
 * Records whether push registration succeeded: Success sets the view model's _pushSubscribeConfirm
 * to true and Error sets it to false. Loading, RequireAppUpdate and RequireAuthorization leave the
 * value as it was.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult

class RegisterPushCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<*>> {

    override suspend fun emit(result: BaseResult<*>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                viewModel._pushSubscribeConfirm.value = true
            }
            is BaseResult.Error -> {
                viewModel._pushSubscribeConfirm.value = false
            }
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
