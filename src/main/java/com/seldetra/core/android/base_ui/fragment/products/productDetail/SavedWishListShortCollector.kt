/*
 * Copies each emitted wish-list summary list into ProductDetailViewModel. The flow carries plain
 * lists rather than BaseResult, so no loading state is tracked.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.product.repo.model.WishListShort
import kotlinx.coroutines.flow.FlowCollector

class SavedWishListShortCollector(private val viewModel: ProductDetailViewModel): FlowCollector<List<WishListShort>> {
    override suspend fun emit(value: List<WishListShort>) {
        viewModel._wishListShortLiveData.value = value
    }
}
