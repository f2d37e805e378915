/*
 * Records a flow's outcome in MainViewModel's _pushUnregisterConfirm: true on Success, false on
 * Error. Unlike RemoveSalesTokenCollector, it never writes _isLoading, so this flow does not
 * change that state.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class UnregisterPushCollector constructor(
    private val viewModel: MainViewModel
) : FlowCollector<BaseResult<*>> {
    /**
     * Only Success and Error write _pushUnregisterConfirm. Loading, RequireAppUpdate and
     * RequireAuthorization keep its previous value.
     */
    override suspend fun emit(value: BaseResult<*>) {
        when (value) {
            is BaseResult.Loading -> {
            }
            is BaseResult.Success -> {
                viewModel._pushUnregisterConfirm.value = true
            }
            is BaseResult.Error -> {
                // Each Success or Error emission overwrites the earlier value, so observers see
                // only the latest outcome.
                viewModel._pushUnregisterConfirm.value = false
            }
            is BaseResult.RequireAppUpdate -> {
            }
            is BaseResult.RequireAuthorization -> {
            }
        }
    }
}
