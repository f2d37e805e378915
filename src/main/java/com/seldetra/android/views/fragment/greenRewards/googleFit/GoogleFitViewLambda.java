/*
 * Adapts a no-argument callback to one of three targets chosen by kind. Kinds 0 and 1 pass the
 * captured GoogleFitRequestFragment to requestActivityPermission or dismissFragment; any other
 * kind passes a captured Function0 to invokeCallback.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit;

import kotlin.jvm.functions.Function0;

public final class GoogleFitViewLambda implements Function0 {
    public final int kind; // selects the target function

    /** Captured receiver: the fragment, or a callback for the last kind. */
    public final Object target;

    public GoogleFitViewLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's result is returned as is; a captured object of the wrong type fails the
        // cast.
        switch (kind) {
            case 0: return GoogleFitRequestFragment$onCreateView$1$1$1.requestActivityPermission((GoogleFitRequestFragment) target);
            case 1: return GoogleFitRequestFragment$onCreateView$1$1$1.dismissFragment((GoogleFitRequestFragment) target);
            default: return GoogleFitRequestPageKt.invokeCallback((Function0) target);
        }
    }
}
