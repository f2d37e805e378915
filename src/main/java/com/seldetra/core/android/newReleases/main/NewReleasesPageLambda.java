/*
 * One Function0 class serving two refresh callbacks, whose untyped target is interpreted according
 * to the index.
 */
package com.seldetra.core.android.newReleases.main;

import kotlin.jvm.functions.Function0;

public final class NewReleasesPageLambda implements Function0 {
    public final int index;
    public final Object target;

    public NewReleasesPageLambda(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Index 0 treats target as a NewReleasesMainV2Fragment; any other index treats it as a
        // Function0 for invokeRefreshAction, so a mismatched target and index throws
        // ClassCastException.
        switch (this.index) {
            case 0: {
                return NewReleasesMainV2Fragment$onCreateView$1$1$1.onRefreshRequested((NewReleasesMainV2Fragment)this.target);
            }
            default: {
                return NewReleasesMainV2PageKt.invokeRefreshAction((Function0)this.target);
            }
        }
    }
}
