/*
 * Writes the stored raffle push data into _rafflePushData. The flow is typed BaseResult<Any>, so
 * the list type is asserted here and not by the compiler.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.raffle.model.RafflePushData

/**
 * Passes the stored raffle push data to the view model on success.
 */
class LoadRafflePushDataCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<Any>> {

    override suspend fun emit(result: BaseResult<Any>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                // Data that is not a List throws ClassCastException here; elements are unchecked
                // and fail only when they are read as RafflePushData.
                @Suppress("UNCHECKED_CAST")
                viewModel._rafflePushData.value = result.data as List<RafflePushData>
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
