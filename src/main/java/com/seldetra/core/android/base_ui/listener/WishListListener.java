package com.seldetra.core.android.base_ui.listener;

/**
 * Wish list row taps by adapter position: delete the item, or open its product.
 */
public interface WishListListener {
    void actionDeleteFromWishList(int position);

    void actionOpenProductFromWishList(int position);
}
