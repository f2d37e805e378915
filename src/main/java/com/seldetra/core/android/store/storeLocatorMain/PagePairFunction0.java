/*
 * No-argument function that captures two values and, by kind, passes a store item or a place
 * prediction to a stored callback, or tests whether the page is collapsed with an empty search.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import app.runtime.ComposeState;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PagePairFunction0 implements Function0 {
    // Selects which page action this function forwards to.
    public final int kind;
    /**
     * Both arguments are untyped; their real types depend on kind and are cast only when invoke
     * runs.
     */
    public final Object firstArg;
    public final Object secondArg;

    public PagePairFunction0(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects a callback and a store item, kind 1 a search string and a state, and any
        // other kind a callback and a prediction.
        switch (this.kind) {
            case 0:
                return StoreLocatorMainPageKt.invokeStoreSelection((Function1) this.firstArg, (StoreLocatorItems) this.secondArg);
            case 1:
                return StoreLocatorMainPageKt.isCollapsedWithEmptySearch((String) this.firstArg, (ComposeState) this.secondArg);
            default:
                return StoreLocatorMainPageKt.invokeFetchPlace((Function1) this.firstArg, (AutocompletePrediction) this.secondArg);
        }
    }
}
