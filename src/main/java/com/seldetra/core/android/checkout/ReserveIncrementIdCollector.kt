/*
 * Applies reserve-increment-id results to CheckoutViewModel. A successful response's increment id
 * goes into the view model's reserved-id state, and an error message goes into its error state.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.order.ReserveIncrementIdResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ReserveIncrementIdCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<ReserveIncrementIdResponse>> {

    override suspend fun emit(value: BaseResult<ReserveIncrementIdResponse>) {
        // Loading, app-update and authorization results change nothing. A success whose
        // incrementId is null is also dropped, so the earlier reserved id stays.
        when (value) {
            is BaseResult.Loading -> Unit
            is BaseResult.Success -> value.data.incrementId?.let { viewModel._incrementIdReserveForAffirm.value = it }
            is BaseResult.Error -> viewModel._errorMessage.value = value.message
            is BaseResult.RequireAppUpdate -> Unit
            is BaseResult.RequireAuthorization -> Unit
        }
    }
}
