package com.seldetra.core.android.base_ui.interactor;

import com.squareup.moshi.Json;

/**
 * Folding the guest cart into the signed-in customer's cart: MergeParam names the guest cart.
 */
public class CartMergingUseCase {

    public static final class MergeParam {
        @Json(name = "cartId")
        private final String cartId;

        private MergeParam(String cartId) {
            this.cartId = cartId;
        }

        public static MergeParam forCartId(String cartId) {
            return new MergeParam(cartId);
        }
    }
}
