/*
 * Adapts two two-argument callbacks of NewReleasesMainV2Fragment to one Function2 class; the index
 * picks the target and the untyped arguments are cast to what it expects.
 */
package com.seldetra.core.android.newReleases.main;

import android.os.Bundle;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function2;

public final class NewReleasesBundleLambda implements Function2 {
    public final int index;
    public final NewReleasesMainV2Fragment fragment;

    public NewReleasesBundleLambda(final NewReleasesMainV2Fragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Index 0 wants an Integer and an SSToolbar for the filter badge; any other index wants a
        // String key and a Bundle for the filter dialog result, and mismatched arguments throw
        // ClassCastException.
        switch (this.index) {
            case 0: {
                return NewReleasesMainV2Fragment$onCreateView$1$1$1.showFilterBadge(this.fragment, (Integer)o, (SSToolbar)o2);
            }
            default: {
                return NewReleasesMainV2Fragment.onFilterDialogResult(this.fragment, (String)o, (Bundle)o2);
            }
        }
    }
}
