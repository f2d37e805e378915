/*
 * Writes the two injected config fields of LegacyRewardsFragment from their providers.
 */
package com.seldetra.core.android.profile.legacyRewards;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyRewardsFragment_MembersInjector implements MembersInjector<LegacyRewardsFragment> {
  private final Provider<UIConfig> uIConfigProvider;
  private final Provider<RewardsConfig> rewardsConfigProvider;

  private LegacyRewardsFragment_MembersInjector(Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
  }

  public static MembersInjector<LegacyRewardsFragment> create(Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider) {
    return new LegacyRewardsFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider);
  }

  @Override
  public void injectMembers(LegacyRewardsFragment instance) {
    // Each call asks the providers anew, so whether the fragment gets a shared or fresh config
    // depends on the providers' scopes; UIConfig is set before RewardsConfig.
    injectUIConfig(instance, uIConfigProvider.get());
    injectRewardsConfig(instance, rewardsConfigProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance; it writes the fragment's
   * lateinit property directly, so that property must stay non-private.
   */
  public static void injectUIConfig(LegacyRewardsFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(LegacyRewardsFragment instance, RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }
}
