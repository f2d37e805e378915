/*
 * Publishes product detail to ProductDetailViewModel while keeping two flags in step: the general
 * loading flag and, only for a refresh, the page-refresh flag. isRefresh is a constructor value
 * fixed for each instance, so a refresh needs a collector built with true. Every terminal result
 * clears both flags.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class MagentoProductDetailCollector(private val viewModel: ProductDetailViewModel, private val isRefresh: Boolean) :FlowCollector<BaseResult<ProductItem>> {
    override suspend fun emit(value: BaseResult<ProductItem>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
                // With isRefresh false, only _isLoading rises. The terminal branches still clear
                // _isPageRefresh, which then simply stays false.
                if(isRefresh) {
                    viewModel._isPageRefresh.value = true
                }
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                viewModel._isPageRefresh.value = false
                // The flags are cleared before the product is published.
                viewModel._productItemLiveData.value = value.data
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
                viewModel._isPageRefresh.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
                viewModel._isPageRefresh.value = false
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
                viewModel._isPageRefresh.value = false
            }
        }
    }
}
