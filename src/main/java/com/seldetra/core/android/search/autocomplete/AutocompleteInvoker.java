/*
 * Wraps one of two no-argument autocomplete actions as a Function0, chosen by the kind passed last
 * to the constructor. With kind 0, the three stored objects must be an SPAutocompleteViewModel, an
 * SPQuery and a Function1, which go to selectTrendingTerm. Any other kind expects an i_2, a
 * Function0 and a W0_2, which go to onOverlayDismiss.
 */
package com.seldetra.core.android.search.autocomplete;

import M0.W0_2;

import com.seldetra.core.android.networks.searchspring.SPQuery;

import e1.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AutocompleteInvoker implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object second;
    public final Object callback;

    /**
     * The arguments are untyped, so a wrong order or kind is not caught here; it only throws a
     * ClassCastException when invoke runs.
     */
    public AutocompleteInvoker(Object object, Object object2, Object object3, int n) {
        this.kind = n;
        this.owner = object;
        this.second = object2;
        this.callback = object3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SPAutocompleteViewModel sPAutocompleteViewModel = (SPAutocompleteViewModel) this.owner;
                SPQuery sPQuery = (SPQuery) this.second;
                Function1 function1 = (Function1) this.callback;
                return SPAutocompletePageKt$SPAutocompletePage$2$7$2.selectTrendingTerm(sPAutocompleteViewModel, sPQuery, function1);
            }
            default: {
                i_2 focusOwner = (i_2) this.owner;
                Function0 function0 = (Function0) this.second;
                W0_2 composeState = (W0_2) this.callback;
                return SPAutocompletePageKt.onOverlayDismiss(focusOwner, function0, composeState);
            }
        }
    }
}
