package com.seldetra.core.android.profile.legacyRewards;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of LegacyRewardsFragment.
 */
public final class LegacyRewardsFragment_MembersInjector {
  private LegacyRewardsFragment_MembersInjector() {
  }

  public static void injectUIConfig(LegacyRewardsFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(LegacyRewardsFragment instance, RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }
}
