/*
 * Two-argument callback that takes a String and a Bundle and hands them, with the fragment, to the
 * sort handler for kind 0 or the filter handler for any other kind.
 */
package com.seldetra.core.android.search.search;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class FragmentResultLambda implements Function2 {
    public final int kind;
    public final SPSearchFragment fragment;

    public FragmentResultLambda(SPSearchFragment sPSearchFragment, int n) {
        this.kind = n;
        this.fragment = sPSearchFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both casts run before the switch, so a wrong argument type fails for every kind, before
        // the kind is even checked.
        String string = (String)object;
        Bundle bundle = (Bundle)object2;
        switch (this.kind) {
            case 0: {
                SPSearchFragment sPSearchFragment = this.fragment;
                return SPSearchFragment.onSortResult(sPSearchFragment, string, bundle);
            }
            default: {
                SPSearchFragment sPSearchFragment = this.fragment;
                return SPSearchFragment.onFilterResult(sPSearchFragment, string, bundle);
            }
        }
    }
}
