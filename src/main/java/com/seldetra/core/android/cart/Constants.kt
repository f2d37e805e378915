package com.seldetra.core.android.cart

/**
 * Texts of the wish-list notices the cart shows; each takes the product name.
 */
object Constants {
    const val WISH_LIST_ADD_MESSAGE = "%s added to your wishlist"
    const val WISH_LIST_REMOVE_MESSAGE = "%s removed from your wishlist"
}
