/*
 * One-argument callback that wraps a stored Function1 for the search page.
 */
package com.seldetra.core.android.search.page;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

public final class PageToolbarLambda implements Function1 {
    public final int kind;
    public final Function1 callback;

    public PageToolbarLambda(Function1 function1, int n) {
        this.kind = n;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 expects an SSToolbar and passes it with the callback to invokeToolbarSetup; any
        // other kind expects a String and passes it to invokeSelectedTerm, so callers must supply
        // the argument type that matches the kind.
        switch (this.kind) {
            case 0: {
                SSToolbar sSToolbar = (SSToolbar)object;
                return SPSearchPageKt.invokeToolbarSetup(this.callback, sSToolbar);
            }
            default: {
                String string = (String)object;
                Function1 function1 = this.callback;
                return SPSearchPageKt.invokeSelectedTerm(string, function1);
            }
        }
    }
}
