/*
 * Routes a dialog click to one of two static handlers on GreenRewardsFragment, chosen by the kind
 * fixed at construction, and passes the dialog and the which value through unchanged.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

import android.content.DialogInterface;

public final class GreenRewardsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GreenRewardsFragment fragment;

    public GreenRewardsDialogClickListener(GreenRewardsFragment greenRewardsFragment, int i) {
        kind = i;
        fragment = greenRewardsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                GreenRewardsFragment.onDialogClick(fragment, dialogInterface, i);
                return;
            // Any kind other than 0 goes to onSecondDialogClick.
            default:
                GreenRewardsFragment.onSecondDialogClick(fragment, dialogInterface, i);
                return;
        }
    }
}
