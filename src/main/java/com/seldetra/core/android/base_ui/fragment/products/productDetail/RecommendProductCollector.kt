/*
 * Picks one recommendation set out of a recommendation response and publishes it to
 * ProductDetailViewModel as ProductItems. The chosen set is the one whose profile tag equals the
 * tag held in UserStore.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.product.model.recommendProductToProductItem
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

class RecommendProductCollector(private val viewModel: ProductDetailViewModel) : FlowCollector<BaseResult<List<SPRecommendResponseItem>>> {
    override suspend fun emit(value: BaseResult<List<SPRecommendResponseItem>>) {
        // Loading and failures do nothing here, so this request never raises the loading flag,
        // although a success still lowers it.
        when (value) {
            is BaseResult.Loading -> {
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                val searchSpringRecommendTag = UserStore.getSearchSpringRecommendTag()
                for(item in value.data){
                    // If several items match, each assignment overwrites the previous one, so the
                    // last match wins. For example, with two matching items the second one's
                    // results are the ones shown. A matching item with null results publishes
                    // nothing.
                    if(item.profile?.tag == searchSpringRecommendTag) {
                        val recommendProducts = item.results?.map {
                            recommendProductToProductItem(it)
                        }
                        if (recommendProducts != null) {
                            viewModel._recommendProductsLiveData.value = recommendProducts
                        }
                    }
                }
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
