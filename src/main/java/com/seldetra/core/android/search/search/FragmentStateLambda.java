/*
 * No-argument action bound to an SPSearchFragment.
 */
package com.seldetra.core.android.search.search;

import kotlin.jvm.functions.Function0;

public final class FragmentStateLambda implements Function0 {
    public final int kind;
    public final SPSearchFragment fragment;

    public FragmentStateLambda(SPSearchFragment sPSearchFragment, int n) {
        this.kind = n;
        this.fragment = sPSearchFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs goBack and any other kind runs openStoreFilter, both through the
        // onCreateView helper class, so one class covers both actions while capturing only the
        // fragment.
        switch (this.kind) {
            case 0: {
                SPSearchFragment sPSearchFragment = this.fragment;
                return SPSearchFragment$onCreateView$1$1$1.goBack(sPSearchFragment);
            }
            default: {
                SPSearchFragment sPSearchFragment = this.fragment;
                return SPSearchFragment$onCreateView$1$1$1.openStoreFilter(sPSearchFragment);
            }
        }
    }
}
