package com.seldetra.core.android.profile.rewardsRules;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

/**
 * Sets the injected fields of RewardsRulesFragment.
 */
public final class RewardsRulesFragment_MembersInjector {
  private RewardsRulesFragment_MembersInjector() {
  }

  public static void injectUIConfig(RewardsRulesFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(RewardsRulesFragment instance, RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }
}
