package com.seldetra.core.android.base_ui.model.quiz;

/**
 * The server's answer to a subscription referral init: whether the registration id is active.
 */
public class SubscriptionReferralInitDTO {
    private boolean status;
}
