/*
 * Turns a single captured c0_2 state into a Function0. Each invoke calls one of eight show or hide
 * handlers for the page, product and cart dialogs and sheets, picked by the id.
 */
package com.seldetra.core.android.cart;

import M0.c0_2;

import kotlin.jvm.functions.Function0;

public final class CartStateThunk implements Function0 {

    public final int lambdaId;

    public final c0_2 state;

    public CartStateThunk(c0_2 state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        c0_2 state = this.state;
        // Ids 0 to 6 are matched explicitly. Id 7 and any other value, including negatives, reach
        // hideCartSheet, so a wrong id hides the cart sheet instead of failing.
        switch (lambdaId) {
            case 0:
                return CartUIKt$CartPage$1$1$3.showPageDialog(state);
            case 1:
                return CartUIKt$CartPage$1$1$3.hidePageDialog(state);
            case 2:
                return CartUIKt$CartUIProduct$12.hideProductDialog(state);
            case 3:
                return CartUIKt$CartUIProduct$7.showProductSheet(state);
            case 4:
                return CartUIKt.showCartDialog(state);
            case 5:
                return CartUIKt.hideCartDialog(state);
            case 6:
                return CartUIKt.showCartSheet(state);
            default:
                return CartUIKt.hideCartSheet(state);
        }
    }
}
