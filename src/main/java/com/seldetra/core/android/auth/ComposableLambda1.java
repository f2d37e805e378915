/*
 * Turns one Function1 type into five different callbacks, chosen by the selector given at
 * construction. Selectors 0 and 1 send a String to the preview handlers. Selector 2 sends a
 * Context to createLoginButton, and selectors 3 and 4 send a LoginButton to the configure or
 * update handler.
 */
package com.seldetra.core.android.auth;

import android.content.Context;

import com.facebook.login.widget.LoginButton;

import kotlin.jvm.functions.Function1;

public final class ComposableLambda1 implements Function1 {
    public final int selector;

    public ComposableLambda1(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                Object objC = AuthComponentsKt$AuthComponentPreview$1.onPreviewTextChange((String) obj);
                return objC;
            case 1:
                Object objB = AuthComponentsKt$AuthComponentPreview$1.onPreviewValueChange((String) obj);
                return objB;
            case 2:
                return AuthComponentsKt.createLoginButton((Context) obj);
            case 3:
                return AuthComponentsKt.configureLoginButton((LoginButton) obj);
            // Any selector outside 0 to 3 ends up here, including negative values, so the argument
            // must be a LoginButton or the cast throws ClassCastException.
            default:
                return AuthComponentsKt.updateLoginButton((LoginButton) obj);
        }
    }
}
