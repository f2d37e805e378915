/*
 * Supplies a no-argument function whose owner is either the progress fragment, for id 0, or
 * another Function0 it forwards to.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

import kotlin.jvm.functions.Function0;

public final class ProgressFragmentSupplier implements Function0 {
    public final int lambdaId;
    public final Object owner;

    public ProgressFragmentSupplier(Object obj, int i) {
        this.lambdaId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return GreenRewardsProgressFragment$onCreateView$1$1$1.dismissFragment((GreenRewardsProgressFragment) this.owner);
            // Any id other than 0 casts owner to Function0 and returns its result unchanged.
            default:
                return ((Function0) this.owner).invoke();
        }
    }
}
