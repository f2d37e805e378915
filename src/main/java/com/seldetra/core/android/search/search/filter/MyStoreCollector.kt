/*
 * Turns the results of a store-change flow into view-model state. Success marks the chosen store
 * as the user's store, an authorization failure posts a sign-in message, and loading, error and
 * app-update results change nothing.
 */
package com.seldetra.core.android.search.search.filter

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO

internal class MyStoreCollector(
    private val model: SPSearchFilterViewModel
) : FlowCollector<BaseResult<*>> {

    override suspend fun emit(value: BaseResult<*>) {
        when (value) {

            is BaseResult.Loading -> Unit

            is BaseResult.Success -> {
                // Assigning LiveData.value needs the main thread, so this flow must be collected
                // there.
                model._isMyStore.value = true
            }

            is BaseResult.Error -> {

            }

            is BaseResult.RequireAppUpdate -> {

            }

            is BaseResult.RequireAuthorization -> {
                model._unauthorized.value = "You need to sign in."
            }


        }
    }
}
