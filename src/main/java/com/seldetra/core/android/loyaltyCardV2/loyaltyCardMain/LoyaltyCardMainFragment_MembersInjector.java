package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

/**
 * Sets the injected fields of LoyaltyCardMainFragment.
 */
public final class LoyaltyCardMainFragment_MembersInjector {
  private LoyaltyCardMainFragment_MembersInjector() {
  }

  public static void injectUIConfig(LoyaltyCardMainFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(LoyaltyCardMainFragment instance, RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }

  public static void injectEventBus(LoyaltyCardMainFragment instance, LoyaltyEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
