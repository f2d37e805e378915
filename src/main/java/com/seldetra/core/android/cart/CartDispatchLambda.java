/*
 * Wraps three one-argument cart callbacks as a single Function1 class. The id set at construction
 * chooses which static handler receives the two captured objects together with the invoke
 * argument.
 */
package com.seldetra.core.android.cart;

import J1.g_2;

import M0.c0_2;

import Uc.p_2;

import androidx.lifecycle.N_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CartDispatchLambda implements Function1 {

    public final int lambdaId;

    public final Object first;

    public final Object second;

    public CartDispatchLambda(int lambdaId, Object first, Object second) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        int lambdaId = this.lambdaId;
        Object second = this.second;
        Object first = this.first;
        // The casts run only when the callback fires, so a captured object of the wrong type for
        // the id fails then, not at construction. Id 0 expects an Integer argument, id 1 a p_2
        // value, and every other id a List.
        switch (lambdaId) {
            case 0:
                return CartUIKt.onIndexChanged((g_2) first, (Function0) second, (Integer) value);
            case 1:
                return CartUIKt.onSelectionChanged((CartViewModelNew) first, (c0_2) second, (p_2) value);
            default:
                return CartViewModelNew.onItemsChanged((N_2) first, (CartViewModelNew) second, (List) value);
        }
    }
}
