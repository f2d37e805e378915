/*
 * Routes one-argument callbacks from the search screen back to SPSearchFragment, with the int kind
 * picking the handler.
 */
package com.seldetra.core.android.search.search;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

public final class FragmentActionLambda implements Function1 {
    public final int kind;
    public final SPSearchFragment fragment;

    public FragmentActionLambda(SPSearchFragment sPSearchFragment, int n) {
        this.kind = n;
        this.fragment = sPSearchFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Only kind 1 receives an SSToolbar; every other kind casts its argument to String, and a
        // wrong type throws a ClassCastException.
        switch (this.kind) {
            case 0: {
                String string = (String)object;
                // This is the onCreateView helper's openProductBySku, which is a different method
                // from SPSearchFragment's own openProductBySku used in the default case.
                return SPSearchFragment$onCreateView$1$1$1.openProductBySku(this.fragment, string);
            }
            case 1: {
                return SPSearchFragment$onCreateView$1$1$1.setupToolbar(this.fragment, (SSToolbar)object);
            }
            case 2: {
                String string = (String)object;
                return SPSearchFragment$onCreateView$1$1$1.onSearchTermSubmitted(this.fragment, string);
            }
            case 3: {
                String string = (String)object;
                return SPSearchFragment.onUnauthorized(this.fragment, string);
            }
            case 4: {
                String string = (String)object;
                return SPSearchFragment.onSortAndFilter(this.fragment, string);
            }
            case 5: {
                String string = (String)object;
                return SPSearchFragment.onNewSearchTerm(this.fragment, string);
            }
            case 6: {
                String string = (String)object;
                return SPSearchFragment.openLink(this.fragment, string);
            }
            // Any kind outside 0 to 6, including negative values, ends up here.
            default: {
                String string = (String)object;
                return SPSearchFragment.openProductBySku(this.fragment, string);
            }
        }
    }
}
