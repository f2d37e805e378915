/*
 * Function1 that passes a String to ignoreText for kind 0, or builds a toolbar from a Context for
 * any other kind; it holds no state beyond the kind.
 */
package com.seldetra.core.android.search.autocomplete;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class AutocompleteMapper implements Function1 {
    public final int kind;

    public AutocompleteMapper(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                String string = (String)object;
                return SPAutocompletePageKt.ignoreText(string);
            }
            default: {
                return SPAutocompletePageKt.createToolbar((Context)object);
            }
        }
    }
}
