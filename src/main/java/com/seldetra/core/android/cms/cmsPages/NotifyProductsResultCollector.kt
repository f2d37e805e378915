/*
 * Receives the BaseResult stream of notify products and publishes the list to the view model only
 * on Success. Every other outcome leaves the current list unchanged and raises no flag, so callers
 * get no signal when a load fails.
 */
package com.seldetra.core.android.cms.cmsPages

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.model.NotifyProduct
import kotlinx.coroutines.flow.FlowCollector

internal class NotifyProductsResultCollector(
    private val viewModel: CMSPageViewModel
) : FlowCollector<BaseResult<List<NotifyProduct>>> {

    override suspend fun emit(result: BaseResult<List<NotifyProduct>>) {
        when (result) {
            is BaseResult.Loading -> {
                // Nothing to do
            }

            is BaseResult.Success -> {
                // The list is posted as received; an empty list replaces any earlier one.
                viewModel._notifyProducts.postValue(result.data)
            }

            is BaseResult.Error -> {
                // Nothing to do
            }

            is BaseResult.RequireAppUpdate -> {
                // Nothing to do
            }

            is BaseResult.RequireAuthorization -> {
                // Nothing to do
            }
        }
    }
}
