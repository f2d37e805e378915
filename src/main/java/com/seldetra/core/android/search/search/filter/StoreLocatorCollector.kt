/*
 * Writes the store list from a store-loading flow into SPSearchFilterViewModel's available stores.
 * An authorization failure posts a sign-in message, while loading, error and app-update results
 * leave state untouched. A failed load therefore keeps any earlier list.
 */
package com.seldetra.core.android.search.search.filter

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.store.model.StoreLocatorItems

internal class StoreLocatorCollector(
    private val model: SPSearchFilterViewModel
) : FlowCollector<BaseResult<List<StoreLocatorItems>>> {

    override suspend fun emit(value: BaseResult<List<StoreLocatorItems>>) {
        when (value) {

            is BaseResult.Loading -> {

            }

            is BaseResult.Success -> {
                model._availableStores.value = value.data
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
