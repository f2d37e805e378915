/*
 * Two-argument function that gives the page's drag handler a drag change, its float amount, and
 * two captured state holders.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import runtime.ValueState;

import kotlin.jvm.functions.Function2;

import gestures.FlowCollectorHolder;

public final class PageFunction2 implements Function2 {
    public final ValueState firstProvider;
    public final ValueState secondProvider;

    public PageFunction2(ValueState firstProvider, ValueState secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object invoke(Object change, Object amount) {
        // The amount arrives boxed and is unboxed here, so it must be a non-null Float.
        return StoreLocatorMainPageKt$StoreLocatorMainPage$4$1$6$1$1.onDragChange(this.firstProvider, this.secondProvider, (FlowCollectorHolder) change, ((Float) amount).floatValue());
    }
}
