/*
 * Receives related-product results for ProductDetailViewModel. Loading raises the shared loading
 * flag, success lowers it and publishes the list, and failures only lower it.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ProductRelatedLinksCollector(private val viewModel: ProductDetailViewModel): FlowCollector<BaseResult<List<ProductItem>>> {
    override suspend fun emit(value: BaseResult<List<ProductItem>>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // The list is published as received, so an empty success clears any earlier
                // related products, while a failure leaves the old ones in place.
                viewModel._relatedProductsLiveData.value = value.data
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
