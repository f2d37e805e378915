/*
 * A stateless object, so the same instance can collect every green rewards clearing flow, and no
 * outcome, including an error, reaches the view model or the user.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult

/**
 * Ignores every result; collecting only makes the upstream flow run.
 */
object ClearAllGreenRewardsDataCollector : FlowCollector<BaseResult<Boolean>> {

    override suspend fun emit(result: BaseResult<Boolean>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {}
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
