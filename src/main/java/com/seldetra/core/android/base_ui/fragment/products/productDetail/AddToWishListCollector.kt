/*
 * Follows an add-to-wish-list request by toggling ProductDetailViewModel's loading flag. When the
 * result demands authorization, it also publishes a sign-in prompt through the view model's
 * unauthorized field.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class AddToWishListCollector(private val viewModel: ProductDetailViewModel): FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                // The Boolean carried by a success is not read.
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
                // The loading flag is cleared as in every other branch; only this branch also
                // writes _unauthorized.
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
