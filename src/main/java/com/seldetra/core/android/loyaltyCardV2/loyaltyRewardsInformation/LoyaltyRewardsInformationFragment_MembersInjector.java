package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of LoyaltyRewardsInformationFragment.
 */
public final class LoyaltyRewardsInformationFragment_MembersInjector {
  private LoyaltyRewardsInformationFragment_MembersInjector() {
  }

  public static void injectRewardsConfig(LoyaltyRewardsInformationFragment instance, RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }

  public static void injectUIConfig(LoyaltyRewardsInformationFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }
}
