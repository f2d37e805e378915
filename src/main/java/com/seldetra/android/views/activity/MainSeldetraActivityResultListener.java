/*
 * Forwards a result to MainSeldetraActivity.onWinConfirmResult for the activity given at
 * construction.
 */
package com.seldetra.android.views.activity;

import resultlisteners.ResultListenerDelegate;

import android.os.Bundle;

import androidx.fragment.app.q0_2;

public final class MainSeldetraActivityResultListener implements q0_2, ResultListenerDelegate {
    public final MainSeldetraActivity activity;

    public MainSeldetraActivityResultListener(MainSeldetraActivity mainSeldetraActivity) {
        this.activity = mainSeldetraActivity;
    }

    @Override
    public void a(Bundle bundle, String str) {
        // a receives the Bundle first and the String second; the handler takes them in the
        // opposite order.
        MainSeldetraActivity.onWinConfirmResult(this.activity, str, bundle);
    }
}
