/*
 * Receives the BaseResult stream of store locations and publishes the list to the view model on
 * Success. It is the only collector shown here that reacts to RequireAuthorization, posting a
 * sign-in message; loading, errors and update prompts are ignored and leave the store list as it
 * was.
 */
package com.seldetra.core.android.cms.cmsPages

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.store.model.StoreLocatorItems
import kotlinx.coroutines.flow.FlowCollector

internal class StoreLocatorResultCollector(
    private val viewModel: CMSPageViewModel
) : FlowCollector<BaseResult<List<StoreLocatorItems>>> {

    override suspend fun emit(result: BaseResult<List<StoreLocatorItems>>) {
        when (result) {
            is BaseResult.Loading -> {
                // Nothing to do
            }

            is BaseResult.Success -> {
                // Replaces the whole store list; setAvailableStores writes the same LiveData
                // directly.
                viewModel._availableStores.postValue(result.data)
            }

            is BaseResult.Error -> {
                // Nothing to do
            }

            is BaseResult.RequireAppUpdate -> {
                // Nothing to do
            }

            is BaseResult.RequireAuthorization -> {
                // A fixed English message is posted for observers of the view model's unauthorized
                // LiveData.
                viewModel._unauthorized.postValue("You need to sign in.")
            }
        }
    }
}
