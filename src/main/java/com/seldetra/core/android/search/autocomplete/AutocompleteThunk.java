/*
 * Binds a query string and a Function1 callback into a no-argument action for the autocomplete
 * page.
 */
package com.seldetra.core.android.search.autocomplete;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AutocompleteThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String query;

    public AutocompleteThunk(Function1 callback, String query, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        // Kind 0 hands the stored query to selectHistoryTerm and every other kind hands it to
        // selectSuggestion, so history rows and suggestion rows share this class with the same two
        // captured values.
        switch (this.kind) {
            case 0: {
                Function1 function1 = this.callback;
                return SPAutocompletePageKt.selectHistoryTerm(this.query, function1);
            }
            default: {
                Function1 function1 = this.callback;
                return SPAutocompletePageKt.selectSuggestion(this.query, function1);
            }
        }
    }
}
