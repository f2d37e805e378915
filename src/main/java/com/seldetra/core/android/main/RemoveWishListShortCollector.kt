/*
 * Takes BaseResult<Boolean> values and discards them, since every branch of the when is empty.
 * Collecting a flow into this object only runs the flow and changes no state.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal object RemoveWishListShortCollector : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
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
