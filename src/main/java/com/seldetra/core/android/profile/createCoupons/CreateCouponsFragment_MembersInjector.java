/*
 * Injects UIConfig, RewardsConfig and LoyaltyEventBus into a CreateCouponsFragment. It holds one
 * provider for each and copies their values into the fragment's lateinit fields.
 * Hilt_CreateCouponsFragment triggers this on first attach.
 */
package com.seldetra.core.android.profile.createCoupons;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCouponsFragment_MembersInjector implements MembersInjector<CreateCouponsFragment> {
  /**
   * Each provider is held for the injector's lifetime and queried again on each injectMembers
   * call.
   */
  private final Provider<UIConfig> uIConfigProvider;
  private final Provider<RewardsConfig> rewardsConfigProvider;
  private final Provider<LoyaltyEventBus> eventBusProvider;

  private CreateCouponsFragment_MembersInjector(Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider, Provider<LoyaltyEventBus> eventBusProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<CreateCouponsFragment> create(Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider, Provider<LoyaltyEventBus> eventBusProvider) {
    return new CreateCouponsFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider, eventBusProvider);
  }

  /**
   * Sets the fields in the order UIConfig, rewardsConfig, eventBus. If one provider throws, the
   * fields after it stay uninitialised and reading them throws
   * UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(CreateCouponsFragment instance) {
    injectUIConfig(instance, uIConfigProvider.get());
    injectRewardsConfig(instance, rewardsConfigProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The static setters write the fragment's fields directly, so these fields must stay visible to
   * this package. Callers can also use them to set a single field without an injector.
   */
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
