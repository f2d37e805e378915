/*
 * Zero-argument callback whose selector picks the action. Selectors 0 and 1 pass temp, as a
 * RestorePasswordFragment, to navigateBack or submitRestorePassword.
 */
package com.seldetra.core.android.auth.restorePassword;

import kotlin.jvm.functions.Function0;

public final class RestorePasswordLambda0 implements Function0 {
    public final int selector;
    public final Object temp;

    public RestorePasswordLambda0(Object obj, int i) {
        this.selector = i;
        this.temp = obj;
    }

    @Override
    public final Object invoke() {
        Object objNavigateBack;
        int i = this.selector;
        if (i == 0) {
            return RestorePasswordFragment$onCreateView$1$1$1.navigateBack((RestorePasswordFragment) this.temp);
        }
        if (i == 1) {
            return RestorePasswordFragment$onCreateView$1$1$1.submitRestorePassword((RestorePasswordFragment) this.temp);
        }
        // Every selector other than 0 or 1 treats temp as a Function0, so pairing such a selector
        // with a fragment throws ClassCastException here.
        objNavigateBack = RestorePasswordPageKt.invokeCallback((Function0) this.temp);
        return objNavigateBack;
    }
}
