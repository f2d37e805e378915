/*
 * Lets one DialogInterface.OnClickListener class serve five confirmation dialogs: the constructor
 * stores a case number and two objects, and onClick casts those objects to the types the chosen
 * case needs. It then passes them, with the dialog and the clicked button or item index, to a
 * static handler on an activity or fragment. The two objects must match the case, or the cast
 * throws ClassCastException when the user clicks.
 */
package com.seldetra.android.views.activity;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment;
import com.seldetra.core.android.profile.MyAccountSettingFragment;
import com.seldetra.core.android.profile.model.InAppMessageModel;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.raffle.model.SalesToken;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 3 pick a named case; any other value, negative ones included, reaches the
     * default branch.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public DialogClickDispatcher(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseId) {
            case 0:
                MainSeldetraActivity.onHideSalesTokenConfirmed((MainSeldetraActivity) this.first, (SalesToken) this.second, dialogInterface, i);
                return;
            case 1:
                // Unlike the other cases, this one takes the model first and the fragment second,
                // so callers must build it in that order.
                InAppMessageModel inAppMessageModel = (InAppMessageModel) this.first;
                BaseMyAccountInAppMessagesFragment baseMyAccountInAppMessagesFragment = (BaseMyAccountInAppMessagesFragment) this.second;
                BaseMyAccountInAppMessagesFragment.onDeleteMessageConfirmed(inAppMessageModel, baseMyAccountInAppMessagesFragment, dialogInterface, i);
                return;
            case 2:
                MyAccountSettingFragment.onServerSelected((MyAccountSettingFragment) this.first, (ArrayAdapter) this.second, dialogInterface, i);
                return;
            case 3:
                RaffleDetailFragment.onConfirmDeleteClick((RaffleDetailFragment) this.first, (RaffleItem) this.second, dialogInterface, i);
                return;
            default:
                RaffleListFragment.confirmRaffleDelete((RaffleListFragment) this.first, (RaffleItem) this.second, dialogInterface, i);
                return;
        }
    }
}
