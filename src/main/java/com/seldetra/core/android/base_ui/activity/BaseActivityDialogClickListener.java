/*
 * Routes a dialog button click to one of two static BaseActivity handlers, dismissRaffleGpsWarning
 * or dismissRaffleCameraWarning, chosen by the callbackId fixed at construction. The dialog and
 * button index are passed through unchanged.
 */
package com.seldetra.core.android.base_ui.activity;

import android.content.DialogInterface;

public final class BaseActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int callbackId;
    public final BaseActivity activity;

    public BaseActivityDialogClickListener(BaseActivity baseActivity, int i) {
        this.callbackId = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 selects the GPS handler. Any other id, such as 1 or -5, falls to the camera
        // handler.
        switch (this.callbackId) {
            case 0:
                BaseActivity.dismissRaffleGpsWarning(this.activity, dialog, which);
                return;
            default:
                BaseActivity.dismissRaffleCameraWarning(this.activity, dialog, which);
                return;
        }
    }
}
