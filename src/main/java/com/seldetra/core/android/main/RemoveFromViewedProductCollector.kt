/*
 * A stateless singleton that collects the Boolean result of removing a product from the viewed
 * list and changes no state for any of the five result kinds, whether the value is true or false.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult

object RemoveFromViewedProductCollector : FlowCollector<BaseResult<Boolean>> {

    override suspend fun emit(result: BaseResult<Boolean>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {

            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
