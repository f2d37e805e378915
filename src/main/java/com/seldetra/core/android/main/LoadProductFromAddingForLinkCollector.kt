package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult

/**
 * A link that names one of the product's sizes adds that size to the cart at once; otherwise the
 * product goes to the view model so the screen asks for a size. An error closes the progress
 * dialog and shows its message.
 */
class LoadProductFromAddingForLinkCollector(
    private val selectedSize: String?,
    private val viewModel: MainViewModel
) : FlowCollector<BaseResult<ProductItem>> {

    override suspend fun emit(result: BaseResult<ProductItem>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                val size = result.data.size?.firstOrNull { it.sizeId == selectedSize }
                if (size != null) {
                    viewModel.addToCartFromDeepLink(size.sku ?: "", size.sizeId)
                } else {
                    viewModel.closeAddToCartDialog()
                    viewModel._productForAddingToCart.value = result.data
                }
            }
            is BaseResult.Error -> {
                viewModel.closeAddToCartDialog()
                result.message?.let { viewModel._errorMessage.value = it }
            }
            is BaseResult.RequireAppUpdate -> viewModel.closeAddToCartDialog()
            is BaseResult.RequireAuthorization -> {
                viewModel.closeAddToCartDialog()
                viewModel._unauthorized.value = result.message
            }
        }
    }
}
