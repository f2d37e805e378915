/*
 * Stores the notify-product list from a request in ProductDetailViewModel and acts on no other
 * result.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.model.NotifyProduct
import kotlinx.coroutines.flow.FlowCollector

class NotifyProductsCollector(private val viewModel: ProductDetailViewModel) : FlowCollector<BaseResult<List<NotifyProduct>>> {
    override suspend fun emit(value: BaseResult<List<NotifyProduct>>) {
        // Loading and every failure are ignored. This request never toggles the loading flag, and
        // a failure keeps the previously published list.
        when (value) {
            is BaseResult.Loading -> {

            }
            is BaseResult.Success -> {
                viewModel._notifyProducts.value = value.data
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
