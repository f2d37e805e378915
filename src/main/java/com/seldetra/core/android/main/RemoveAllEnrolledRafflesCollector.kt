/*
 * A stateless singleton that collects the results of removing all enrolled raffles and acts on no
 * result kind, so collecting with it runs the upstream flow without recording its outcome
 * anywhere.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult

object RemoveAllEnrolledRafflesCollector : FlowCollector<BaseResult<Any>> {

    override suspend fun emit(result: BaseResult<Any>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {}
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
