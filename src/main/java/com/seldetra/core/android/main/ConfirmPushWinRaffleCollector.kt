package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.raffle.model.RafflePushData

/**
 * On success hands the confirmed win push data to the view model; an authorization failure sends the sign-in message.
 */
class ConfirmPushWinRaffleCollector(
    private val viewModel: MainViewModel,
    private val rafflePushData: RafflePushData
) : FlowCollector<BaseResult<Boolean>> {

    override suspend fun emit(result: BaseResult<Boolean>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                viewModel._winConfirm.value = rafflePushData
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
