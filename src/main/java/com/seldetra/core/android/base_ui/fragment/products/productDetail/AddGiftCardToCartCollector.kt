/*
 * Mirrors the progress of a gift-card add-to-cart request into ProductDetailViewModel's shared
 * loading flag. Loading raises the flag and every other result lowers it.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class AddGiftCardToCartCollector(private val viewModel: ProductDetailViewModel) : FlowCollector<BaseResult<ProductItem>> {

    override suspend fun emit(value: BaseResult<ProductItem>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                // The returned ProductItem is discarded. Success, like the error, app-update and
                // authorization branches below, does nothing but clear the spinner.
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
            }
        }
    }
}
