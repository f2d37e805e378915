/*
 * Collects the results of removing an item from the wish list and updates only the view model's
 * loading flag and its unauthorized message. Loading switches the flag on and every other result
 * switches it off. The Boolean carried by Success is never read.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveFromWishListCollector(
    private val viewModel: BaseProductDetailViewModel
) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when(value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
                // This is the same sign-in message the online registration collector writes, and
                // both collectors write it to the same unauthorized state.
                viewModel._unauthorized.setValue(
                    "You need to sign in."
                )
            }
        }
    }
}
