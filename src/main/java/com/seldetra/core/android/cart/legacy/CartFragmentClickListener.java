/*
 * One click listener class serves five legacy cart fragment buttons. It forwards the fragment and
 * the clicked view to the static handler chosen by the id set at construction.
 */
package com.seldetra.core.android.cart.legacy;

import android.view.View;

public final class CartFragmentClickListener implements View.OnClickListener {

    public final int lambdaId;

    public final CartFragmentLegacy fragment;

    public CartFragmentClickListener(CartFragmentLegacy fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 3 route to the checkout, coupon, gift card and rewards handlers; any other id
        // acts as the continue-shopping button.
        switch (this.lambdaId) {
            case 0:
                CartFragmentLegacy.onCheckoutButtonClick(this.fragment, view);
                break;
            case 1:
                CartFragmentLegacy.onCouponButtonClick(this.fragment, view);
                break;
            case 2:
                CartFragmentLegacy.onGiftCardButtonClick(this.fragment, view);
                break;
            case 3:
                CartFragmentLegacy.onRewardsButtonClick(this.fragment, view);
                break;
            default:
                CartFragmentLegacy.onContinueShoppingClick(this.fragment, view);
                break;
        }
    }
}
