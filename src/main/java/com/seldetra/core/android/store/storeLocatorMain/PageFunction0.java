/*
 * Wraps a captured value as a no-argument function that, by kind, either runs a stored callback or
 * checks whether a list is at its top.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import kotlin.jvm.functions.Function0;

import lists.ConfigHolder;

public final class PageFunction0 implements Function0 {
    // Selects which page action this function forwards to.
    public final int kind;
    public final Object value;

    public PageFunction0(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The value's type must match the kind: a Function0 for kind 0 and a ConfigHolder for any
        // other kind.
        switch (this.kind) {
            case 0:
                return StoreLocatorMainPageKt$StoreLocatorMainPage$4.invokeCallback((Function0) this.value);
            default:
                return StoreLocatorMainPageKt.isListAtTop((ConfigHolder) this.value);
        }
    }
}
