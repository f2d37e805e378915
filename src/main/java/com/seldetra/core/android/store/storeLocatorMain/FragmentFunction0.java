/*
 * Wraps the fragment as a no-argument function whose call goes to one of two static actions, which
 * receive the captured fragment and whose result is returned.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import kotlin.jvm.functions.Function0;

public final class FragmentFunction0 implements Function0 {
    // Selects which fragment action this function forwards to.
    public final int kind;
    public final StoreLocatorMainFragment fragment;

    public FragmentFunction0(StoreLocatorMainFragment storeLocatorMainFragment, int kind) {
        this.kind = kind;
        this.fragment = storeLocatorMainFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 dismisses; any other kind, not just 1, opens the loyalty card screen.
        switch (this.kind) {
            case 0:
                return StoreLocatorMainFragment$onCreateView$1$2$1.dismissFragment(this.fragment);
            default:
                return StoreLocatorMainFragment$onCreateView$1$2$1.openLoyaltyCardScreen(this.fragment);
        }
    }
}
