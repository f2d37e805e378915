/*
 * Adapts one of four zero-argument cart page and product sheet handlers to Function0, choosing the
 * handler by the integer id given at construction and passing the wrapped action to it on each
 * invoke.
 */
package com.seldetra.core.android.cart;

import kotlin.jvm.functions.Function0;

public final class CartActionThunk implements Function0 {

    public final int lambdaId;

    public final Function0 action;

    public CartActionThunk(int lambdaId, Function0 action) {
        this.lambdaId = lambdaId;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        Function0 action = this.action;
        // Ids 0 to 2 pick the page handlers; any other id, not only 3, falls through to the
        // product sheet handler.
        switch (lambdaId) {
            case 0:
                return CartUIKt$CartPage$1$1$3.onPageConfirm(action);
            case 1:
                return CartUIKt$CartPage$1$1$3.onPageDismiss(action);
            case 2:
                return CartUIKt$CartPage$1$1$3.onPageAction(action);
            default:
                return CartUIKt$CartUIProduct$7.onProductSheetAction(action);
        }
    }
}
