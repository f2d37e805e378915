/*
 * Dialog click listener that hands a button press to BaseActivity.onWarningYesClicked or
 * onWarningNoClicked, together with the WarningDialogListener and the BaseActivity given at
 * construction.
 */
package com.seldetra.core.android.base_ui.activity;

import android.content.DialogInterface;

import com.seldetra.core.android.base_ui.listener.WarningDialogListener;

public final class WarningDialogClickListener implements DialogInterface.OnClickListener {
    public final int callbackId;
    public final WarningDialogListener listener;
    public final BaseActivity activity;

    public WarningDialogClickListener(WarningDialogListener warningDialogListener, BaseActivity baseActivity, int i) {
        this.callbackId = i;
        this.listener = warningDialogListener;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.callbackId;
        BaseActivity baseActivity = this.activity;
        WarningDialogListener warningDialogListener = this.listener;
        // callbackId 0 selects the yes handler. Every other value selects the no handler, so an id
        // of 2 also runs the no path.
        switch (i) {
            case 0:
                BaseActivity.onWarningYesClicked(warningDialogListener, baseActivity, dialog, which);
                return;
            default:
                BaseActivity.onWarningNoClicked(warningDialogListener, baseActivity, dialog, which);
                return;
        }
    }
}
