package com.seldetra.core.android.auth;

import M0.c0_2;

import kotlin.jvm.functions.Function0;

public final class ComposableLambda0 implements Function0 {
    public final int selector;
    public final Object temp;

    public ComposableLambda0(Object obj, int i) {
        this.selector = i;
        this.temp = obj;
    }

    @Override
    public final Object invoke() {
        Object objD;
        // Selector 0 expects temp to be a c0_2. Any other selector treats temp as a Function0, so
        // the pairing chosen at construction must match.
        switch (this.selector) {
            case 0:
                Object objB = AuthComponentsKt$PasswordEditText$1.togglePasswordVisibility((c0_2) this.temp);
                return objB;
            default:
                objD = AuthComponentsKt.invokeAction((Function0) this.temp);
                return objD;
        }
    }
}
