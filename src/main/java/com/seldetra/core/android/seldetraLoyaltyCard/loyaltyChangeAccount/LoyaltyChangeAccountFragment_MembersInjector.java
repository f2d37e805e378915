/*
 * Fills in the fragment's uiConfig field. create captures a UIConfig provider, and each
 * injectMembers call takes one instance from it and passes it to the static injectUiConfig, which
 * can also be called directly with a ready value.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyChangeAccountFragment_MembersInjector implements MembersInjector<LoyaltyChangeAccountFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private LoyaltyChangeAccountFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<LoyaltyChangeAccountFragment> create(Provider<UIConfig> uiConfigProvider) {
    return new LoyaltyChangeAccountFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(LoyaltyChangeAccountFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectUiConfig(LoyaltyChangeAccountFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
