package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralInitDTO;

/**
 * A screen told the subscription referral status once a push registration id was sent.
 */
public interface NotificationView extends BaseLoadDataView {
    void showSubscriptionReferralStatus(SubscriptionReferralInitDTO status);
}
