/*
 * Sets the register fragment's uiConfig and loginConfig. create keeps one provider for each. Each
 * injectMembers call takes a fresh value from both providers and assigns them through the static
 * setters, which can also be used directly with existing values.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyRegisterFragment_MembersInjector implements MembersInjector<LoyaltyRegisterFragment> {
  private final Provider<UIConfig> uiConfigProvider;
  private final Provider<LoginConfig> loginConfigProvider;

  private LoyaltyRegisterFragment_MembersInjector(Provider<UIConfig> uiConfigProvider, Provider<LoginConfig> loginConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.loginConfigProvider = loginConfigProvider;
  }

  public static MembersInjector<LoyaltyRegisterFragment> create(Provider<UIConfig> uiConfigProvider, Provider<LoginConfig> loginConfigProvider) {
    return new LoyaltyRegisterFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
  }

  @Override
  public void injectMembers(LoyaltyRegisterFragment instance) {
    // The fields are set in a fixed order, uiConfig then loginConfig, with exactly one get per
    // provider per call.
    injectUiConfig(instance, uiConfigProvider.get());
    injectLoginConfig(instance, loginConfigProvider.get());
  }

  public static void injectUiConfig(LoyaltyRegisterFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectLoginConfig(LoyaltyRegisterFragment instance, LoginConfig loginConfig) {
    instance.loginConfig = loginConfig;
  }
}
