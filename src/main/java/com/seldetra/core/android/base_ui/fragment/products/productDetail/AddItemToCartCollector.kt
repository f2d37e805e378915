/*
 * Drives the shared loading flag of ProductDetailViewModel while a regular item is added to the
 * cart, the same way the gift-card collectors do.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class AddItemToCartCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<ProductItem>> {
    override suspend fun emit(value: BaseResult<ProductItem>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                // Only the flag changes on success: the ProductItem payload is not stored, and
                // errors leave no message behind either.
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
