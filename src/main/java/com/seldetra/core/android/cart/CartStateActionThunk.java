/*
 * Builds a zero-argument callback that pairs a captured action with a c0_2 state. On each invoke
 * it forwards both to one of three handlers, selected by id.
 */
package com.seldetra.core.android.cart;

import M0.c0_2;

import kotlin.jvm.functions.Function0;

public final class CartStateActionThunk implements Function0 {

    public final int lambdaId;

    public final Function0 action;

    public final c0_2 state;

    /**
     * The id is the last constructor argument. Ids 0 and 1 choose the delete-confirm and
     * sheet-dismiss handlers, and every other id runs runActionAndHide.
     */
    public CartStateActionThunk(Function0 action, c0_2 state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        Function0 action = this.action;
        c0_2 state = this.state;
        switch (lambdaId) {
            case 0:
                return CartUIKt$CartUIProduct$11.confirmDelete(action, state);
            case 1:
                return CartUIKt$CartUIProduct$9.dismissSheet(action, state);
            default:
                return CartUIKt.runActionAndHide(action, state);
        }
    }
}
