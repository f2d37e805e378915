/*
 * Fills the fragment's uiConfig field from a Provider. Each injectMembers call calls get once, so
 * whether the fragment receives a shared or a fresh UIConfig depends on how that provider is
 * bound. create is the only way to build this class, because the constructor is private.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyAlreadyLinkedFragment_MembersInjector implements MembersInjector<LoyaltyAlreadyLinkedFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private LoyaltyAlreadyLinkedFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<LoyaltyAlreadyLinkedFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new LoyaltyAlreadyLinkedFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(LoyaltyAlreadyLinkedFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(LoyaltyAlreadyLinkedFragment instance, UIConfig uiConfig) {
    // The field is assigned directly, so uiConfig has to stay a non-private lateinit property.
    instance.uiConfig = uiConfig;
  }
}
