package com.seldetra.core.android.profile.createCoupons;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

/**
 * Sets the injected fields of CreateCouponsFragment.
 */
public final class CreateCouponsFragment_MembersInjector {
  private CreateCouponsFragment_MembersInjector() {
  }

  public static void injectUIConfig(CreateCouponsFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(CreateCouponsFragment instance, RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }

  public static void injectEventBus(CreateCouponsFragment instance, LoyaltyEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
