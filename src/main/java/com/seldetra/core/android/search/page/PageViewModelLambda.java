/*
 * One-argument callback whose stored owner and expected argument both change with the kind.
 */
package com.seldetra.core.android.search.page;

import M0.c0_2;

import com.seldetra.core.android.search.search.SPSearchViewModel;

import e1.v_2;

import kotlin.jvm.functions.Function1;

public final class PageViewModelLambda implements Function1 {
    public final int kind;
    public final Object owner;

    public PageViewModelLambda(Object owner, int n) {
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 treats the owner as a c0_2 and the argument as a v_2 for updateStoreAvailability;
        // any other kind treats the owner as an SPSearchViewModel and sends the String argument to
        // setSearchInput.
        switch (this.kind) {
            case 0: {
                v_2 storeAvailability = (v_2)object;
                return SPSearchPageKt.updateStoreAvailability((c0_2)this.owner, storeAvailability);
            }
            default: {
                String string = (String)object;
                return SPSearchPageKt.setSearchInput((SPSearchViewModel)this.owner, string);
            }
        }
    }
}
