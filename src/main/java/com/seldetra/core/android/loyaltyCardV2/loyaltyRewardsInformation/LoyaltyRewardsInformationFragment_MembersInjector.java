/*
 * Fills LoyaltyRewardsInformationFragment's two injected fields, UIConfig and rewardsConfig, from
 * their providers. Each injectMembers call fetches a value from both providers in that order. The
 * static methods write the fields directly and can be used one at a time.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyRewardsInformationFragment_MembersInjector implements MembersInjector<LoyaltyRewardsInformationFragment> {
  private final Provider<UIConfig> uIConfigProvider;
  private final Provider<RewardsConfig> rewardsConfigProvider;

  private LoyaltyRewardsInformationFragment_MembersInjector(Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
  }

  public static MembersInjector<LoyaltyRewardsInformationFragment> create(Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider) {
    return new LoyaltyRewardsInformationFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider);
  }

  /**
   * The providers are asked again on every call, so instance reuse depends on how each provider is
   * scoped.
   */
  @Override
  public void injectMembers(LoyaltyRewardsInformationFragment instance) {
    injectUIConfig(instance, uIConfigProvider.get());
    injectRewardsConfig(instance, rewardsConfigProvider.get());
  }

  /**
   * Sets the lateinit property's backing field directly, bypassing any setter logic.
   */
  public static void injectUIConfig(LoyaltyRewardsInformationFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(LoyaltyRewardsInformationFragment instance, RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }
}
