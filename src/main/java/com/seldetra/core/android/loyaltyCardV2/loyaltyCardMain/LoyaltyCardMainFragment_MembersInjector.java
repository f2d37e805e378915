/*
 * Fills LoyaltyCardMainFragment's three injected fields from providers. injectMembers asks each
 * provider for a value on every call, in the order UIConfig, rewardsConfig, eventBus. The static
 * inject methods write each field directly, so they can also be called one at a time.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyCardMainFragment_MembersInjector implements MembersInjector<LoyaltyCardMainFragment> {
  private final Provider<UIConfig> uIConfigProvider;
  private final Provider<RewardsConfig> rewardsConfigProvider;
  private final Provider<LoyaltyEventBus> eventBusProvider;

  private LoyaltyCardMainFragment_MembersInjector(Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider, Provider<LoyaltyEventBus> eventBusProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LoyaltyCardMainFragment> create(Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider, Provider<LoyaltyEventBus> eventBusProvider) {
    return new LoyaltyCardMainFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider, eventBusProvider);
  }

  /**
   * Each call fetches a new value from every provider; whether that is the same instance each time
   * depends on the provider's scoping.
   */
  @Override
  public void injectMembers(LoyaltyCardMainFragment instance) {
    injectUIConfig(instance, uIConfigProvider.get());
    injectRewardsConfig(instance, rewardsConfigProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Writes the lateinit property's backing field directly, which Kotlin exposes with the
   * property's visibility.
   */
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
