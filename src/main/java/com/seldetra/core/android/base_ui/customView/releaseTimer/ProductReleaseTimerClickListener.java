/*
 * Routes a click to one of three static handlers on ProductReleaseTimerView, passing the stored
 * timer view and the clicked view, chosen by the actionId fixed at construction: 0 goes to the
 * notify-me handler, 1 to the release icon handler, and any other value to the release text
 * handler.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer;

import android.view.View;

public final class ProductReleaseTimerClickListener implements View.OnClickListener {
    public final int actionId;
    public final ProductReleaseTimerView timerView;

    public ProductReleaseTimerClickListener(ProductReleaseTimerView productReleaseTimerView, int actionId) {
        this.actionId = actionId;
        this.timerView = productReleaseTimerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ProductReleaseTimerView.onNotifyMeClick(this.timerView, view);
                return;
            case 1:
                ProductReleaseTimerView.onReleaseIconClick(this.timerView, view);
                return;
            default:
                ProductReleaseTimerView.onReleaseTextClick(this.timerView, view);
                return;
        }
    }
}
