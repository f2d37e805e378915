/*
 * Routes a click to one of three RaffleSalesTokenMessageListener actions, chosen by the actionId
 * fixed at construction: 0 closes the sales token message, 1 opens the cart with the token, and
 * any other value closes the timer. The listener must be non-null, since onClick calls it without
 * a check.
 */
package com.seldetra.core.android.base_ui.customView.raffle;

import android.view.View;

public final class RaffleSalesTokenClickListener implements View.OnClickListener {
    public final int actionId;
    public final RaffleSalesTokenMessageListener listener;

    public RaffleSalesTokenClickListener(RaffleSalesTokenMessageListener raffleSalesTokenMessageListener, int actionId) {
        this.actionId = actionId;
        this.listener = raffleSalesTokenMessageListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.listener.actionCloseSalesTokenMessage();
                return;
            case 1:
                this.listener.actionOpenCartWithToken();
                return;
            default:
                this.listener.actionCloseTimer();
                return;
        }
    }
}
