/*
 * Holds a Modifier, a Function0 and two ints so that a two-argument callback, which receives a
 * Composer and an Integer, can pass all six values on. Selector 0 sends them to
 * AuthComponentsKt.restartAuthComponent, and every other selector sends them to
 * CartUIKt.restartCartComponent.
 */
package com.seldetra.core.android.auth;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.seldetra.core.android.cart.CartUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final int selector;
    public final Modifier temp;
    public final Function0 state;
    public final int temp1;
    public final int temp2;

    /**
     * The constructor takes its arguments in a different order from the fields: the third int
     * becomes the selector, and the first two become temp1 and temp2.
     */
    public ComposableLambda2(int i, int i3, int i4, Modifier modifier, Function0 function0) {
        this.selector = i4;
        this.temp = modifier;
        this.state = function0;
        this.temp1 = i;
        this.temp2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        if (i == 0) {
            // obj must be a Composer and obj2 a non-null Integer, because a null obj2 throws
            // NullPointerException when it is unboxed.
            return AuthComponentsKt.restartAuthComponent(this.temp, this.state, this.temp1, this.temp2, (Composer) obj, ((Integer) obj2).intValue());
        }
        Object objP = CartUIKt.restartCartComponent(this.temp, this.state, this.temp1, this.temp2, (Composer) obj, ((Integer) obj2).intValue());
        return objP;
    }
}
