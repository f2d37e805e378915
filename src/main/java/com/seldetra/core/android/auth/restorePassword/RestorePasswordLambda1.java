package com.seldetra.core.android.auth.restorePassword;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.text.KeyboardActionScope;

public final class RestorePasswordLambda1 implements Function1 {
    public final int selector;
    public final Object temp;

    public RestorePasswordLambda1(Object obj, int i) {
        this.selector = i;
        this.temp = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        Object objClearFocus;
        // Selectors 0 and 1 need temp to be the fragment, with p0 a String or a Boolean
        // respectively. Any other value treats temp as an FocusManager and p0 as a KeyboardActionScope.
        int i = this.selector;
        if (i == 0) {
            return RestorePasswordFragment.showErrorMessage((RestorePasswordFragment) this.temp, (String) p0);
        }
        if (i == 1) {
            return RestorePasswordFragment.onRestoreStateChanged((RestorePasswordFragment) this.temp, (Boolean) p0);
        }
        objClearFocus = RestorePasswordPageKt$RestorePasswordPage$1$2$1.clearFocus((FocusManager) this.temp, (KeyboardActionScope) p0);
        return objClearFocus;
    }
}
