/*
 * Fills a BaseSignUpFragment's loginConfig and uiConfig fields from two Dagger providers. The
 * constructor, or create, stores the providers. injectMembers asks each provider for a value at
 * the moment of injection, login config first, and hands each value to a static setter that writes
 * the field directly. The setters can also be called on their own with values obtained elsewhere.
 */
package com.seldetra.core.android.base_ui.fragment.auth;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSignUpFragment_MembersInjector implements MembersInjector<BaseSignUpFragment> {
  private final Provider<LoginConfig> loginConfigProvider;

  private final Provider<UIConfig> uiConfigProvider;

  public BaseSignUpFragment_MembersInjector(Provider<LoginConfig> loginConfigProvider,
      Provider<UIConfig> uiConfigProvider) {
    this.loginConfigProvider = loginConfigProvider;
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector<BaseSignUpFragment> create(
      Provider<LoginConfig> loginConfigProvider, Provider<UIConfig> uiConfigProvider) {
    return new BaseSignUpFragment_MembersInjector(loginConfigProvider, uiConfigProvider);
  }

  @Override
  public void injectMembers(BaseSignUpFragment instance) {
    // get() is called on every injection, so whether fragments share one config instance depends
    // on how the provider is scoped.
    injectLoginConfig(instance, loginConfigProvider.get());
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static void injectLoginConfig(BaseSignUpFragment instance, LoginConfig loginConfig) {
    instance.loginConfig = loginConfig;
  }

  public static void injectUiConfig(BaseSignUpFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
