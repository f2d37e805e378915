package com.seldetra.core.android.base_ui.listener;

/**
 * Clicks in the reward points history list.
 */
public interface RewardPointsListener {
    void actionOpenRewardsDetail(int position);
}
