package com.seldetra.core.android.auth;

import androidx.compose.runtime.MutableState;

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
        // Selector 0 expects temp to be a MutableState. Any other selector treats temp as a Function0, so
        // the pairing chosen at construction must match.
        switch (this.selector) {
            case 0:
                Object objB = AuthComponentsKt$PasswordEditText$1.togglePasswordVisibility((MutableState) this.temp);
                return objB;
            default:
                objD = AuthComponentsKt.invokeAction((Function0) this.temp);
                return objD;
        }
    }
}
