/*
 * Takes BaseResult values of any type and ignores every variant. A flow collected into this single
 * shared object runs to completion without changing any state here.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal object UpdatePushCollector : FlowCollector<BaseResult<*>> {
    override suspend fun emit(value: BaseResult<*>) {
        when (value) {
            is BaseResult.Loading -> {
            }
            is BaseResult.Success -> {
            }
            is BaseResult.Error -> {
            }
            is BaseResult.RequireAppUpdate -> {
            }
            is BaseResult.RequireAuthorization -> {
            }
        }
    }
}
