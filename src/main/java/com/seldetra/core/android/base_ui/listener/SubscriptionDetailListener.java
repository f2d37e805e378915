package com.seldetra.core.android.base_ui.listener;

/**
 * Buttons of the subscription detail rows; each gets the row's adapter position.
 */
public interface SubscriptionDetailListener {
    void actionChargeNow(int position);

    void actionEditPayment(int position);

    void actionSkipPeriod(int position);

    void actionCancelSkip(int position);
}
