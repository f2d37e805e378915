/*
 * Adapts two one-argument callbacks from the autocomplete page into a single Function1, and the
 * constructor used decides which one runs. The SPResult constructor sets kind 0, so invoke treats
 * its argument as a clicked BaseProduct and calls onProductClicked. The String constructor sets
 * kind 1, so invoke treats its argument as a Q_2 and calls onSearchKeyboardAction.
 */
package com.seldetra.core.android.search.autocomplete;

import com.seldetra.core.android.networks.searchspring.SPResult;
import com.seldetra.core.android.product.model.BaseProduct;

import e1.i_2;

import kotlin.jvm.functions.Function1;

import x0.Q_2;

public final class AutocompleteHandler implements Function1 {
    public final i_2 owner;
    public final int kind;
    /**
     * Holds an SPResult for kind 0 and a String for kind 1; invoke casts it back by kind, so the
     * value and the kind must stay paired.
     */
    public final Object value;
    public final Function1 callback;

    public AutocompleteHandler(i_2 owner, SPResult result, Function1 callback) {
        this.kind = 0;
        this.owner = owner;
        this.value = result;
        this.callback = callback;
    }

    public AutocompleteHandler(i_2 owner, Function1 callback, String query) {
        this.kind = 1;
        this.owner = owner;
        this.callback = callback;
        this.value = query;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                SPResult spResult = (SPResult) this.value;
                Function1 function1 = this.callback;
                BaseProduct baseProduct = (BaseProduct) argument;
                return SPAutocompletePageKt.onProductClicked(this.owner, spResult, function1, baseProduct);
            }
            default: {
                String string = (String) this.value;
                Q_2 keyboardActionScope = (Q_2) argument;
                return SPAutocompletePageKt.onSearchKeyboardAction(this.owner, this.callback, string, keyboardActionScope);
            }
        }
    }
}
