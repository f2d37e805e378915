/*
 * Writes a loaded list of sales tokens into MainViewModel's _salesTokenLiveData; loading, error,
 * update and authorization results leave the current list in place.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.raffle.model.SalesToken

/**
 * Passes the stored sales tokens to the view model on success.
 */
class GetSalesTokenCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<*>> {

    override suspend fun emit(result: BaseResult<*>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                // At run time the cast checks only that the data is a List; element types are
                // erased, so a wrong element type fails later, when an item is read as SalesToken.
                @Suppress("UNCHECKED_CAST")
                viewModel._salesTokenLiveData.value = result.data as List<SalesToken>
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
