/*
 * One-argument function bound to a captured value: kind 0 forwards a new search term to the view
 * model, and any other kind passes a toolbar to a stored callback.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

public final class PageFunction1 implements Function1 {
    // Selects which page action this function forwards to.
    public final int kind;
    public final Object value;

    public PageFunction1(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        // The captured value is cast per kind, so kind 0 needs a view model and any other kind
        // needs a Function1.
        switch (this.kind) {
            case 0:
                return StoreLocatorMainPageKt$StoreLocatorMainPage$3.onSearchTermChanged((StoreLocatorMainViewModel) this.value, (String) arg);
            default:
                return StoreLocatorMainPageKt$StoreLocatorMainPage$4.invokeWithToolbar((Function1) this.value, (SSToolbar) arg);
        }
    }
}
