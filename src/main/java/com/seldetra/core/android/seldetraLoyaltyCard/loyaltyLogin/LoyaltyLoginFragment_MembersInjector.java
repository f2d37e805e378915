/*
 * Sets the login fragment's two injected fields. create keeps a provider for UIConfig and one for
 * LoginConfig. Each injectMembers call takes one value from each provider and hands it to the
 * matching static setter. The setters can also be called on their own with values already in hand.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyLoginFragment_MembersInjector implements MembersInjector<LoyaltyLoginFragment> {
  private final Provider<UIConfig> uiConfigProvider;
  private final Provider<LoginConfig> loginConfigProvider;

  private LoyaltyLoginFragment_MembersInjector(Provider<UIConfig> uiConfigProvider, Provider<LoginConfig> loginConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.loginConfigProvider = loginConfigProvider;
  }

  public static MembersInjector<LoyaltyLoginFragment> create(Provider<UIConfig> uiConfigProvider, Provider<LoginConfig> loginConfigProvider) {
    return new LoyaltyLoginFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
  }

  @Override
  public void injectMembers(LoyaltyLoginFragment instance) {
    // uiConfig is assigned before loginConfig, and each provider's get runs exactly once per call.
    injectUiConfig(instance, uiConfigProvider.get());
    injectLoginConfig(instance, loginConfigProvider.get());
  }

  public static void injectUiConfig(LoyaltyLoginFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectLoginConfig(LoyaltyLoginFragment instance, LoginConfig loginConfig) {
    instance.loginConfig = loginConfig;
  }
}
