/*
 * A singleton that collects the Int result of removing raffle push data; on Success it reads the
 * removed row count from data, and no view model or store state changes for any result kind.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult

object RemoveRafflePushDataCollector : FlowCollector<BaseResult<Int>> {

    override suspend fun emit(result: BaseResult<Int>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                val rowsCount = result.data
                rowsCount.toInt()
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
