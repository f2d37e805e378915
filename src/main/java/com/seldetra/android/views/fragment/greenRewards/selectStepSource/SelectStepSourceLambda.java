/*
 * A no-argument function whose caseIndex selects between dismissing a SelectStepSourceFragment and
 * calling a wrapped Function0.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource;

import kotlin.jvm.functions.Function0;

public final class SelectStepSourceLambda implements Function0 {
    public final int caseIndex;
    public final Object target;

    public SelectStepSourceLambda(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // For index 0, target must be the fragment; any other index treats target as a Function0
        // and returns its result.
        switch (caseIndex) {
            case 0:
                return SelectStepSourceFragment$onCreateView$1$1$1.dismissFragment((SelectStepSourceFragment) target);
            default:
                return ((Function0) target).invoke();
        }
    }
}
