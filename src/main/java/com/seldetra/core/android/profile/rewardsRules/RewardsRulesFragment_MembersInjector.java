/*
 * Fills RewardsRulesFragment's two injected fields. create captures one provider per field, and
 * injectMembers takes an instance from each and assigns it, UIConfig first and RewardsConfig
 * second. The static inject methods each set a single field and can be called on their own; if a
 * provider throws, the field after it stays unset.
 */
package com.seldetra.core.android.profile.rewardsRules;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsRulesFragment_MembersInjector implements MembersInjector<RewardsRulesFragment> {
  private final Provider<UIConfig> uIConfigProvider;
  private final Provider<RewardsConfig> rewardsConfigProvider;

  private RewardsRulesFragment_MembersInjector(Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
  }

  public static MembersInjector<RewardsRulesFragment> create(Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider) {
    return new RewardsRulesFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider);
  }

  /**
   * Each call asks the providers again, so whether the fragment gets shared or fresh instances
   * depends on their scope.
   */
  @Override
  public void injectMembers(RewardsRulesFragment instance) {
    injectUIConfig(instance, uIConfigProvider.get());
    injectRewardsConfig(instance, rewardsConfigProvider.get());
  }

  public static void injectUIConfig(RewardsRulesFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(RewardsRulesFragment instance, RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }
}
