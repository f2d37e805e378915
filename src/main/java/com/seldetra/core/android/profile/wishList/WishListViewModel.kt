package com.seldetra.core.android.profile.wishList

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.repo.WishListRepository
import kotlinx.coroutines.launch

/**
 * Wish-list screen actions that go through the repository rather than the wish-list presenter.
 */
class WishListViewModel(
    private val wishListRepository: WishListRepository
) : CoroutinesViewModel() {

    // Drops the product from the saved short list, so product pages stop showing it as wished.
    fun removeFromWishList(sku: String) {
        viewModelScope.launch {
            wishListRepository.removeFromWishList(sku).collect { }
        }
    }
}
